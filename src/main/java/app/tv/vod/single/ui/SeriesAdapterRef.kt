/*
 * Wraps the fragment's bindPlaylist companion extension as a function object, so it can be passed
 * wherever a function taking a list of VodSingleNode is expected.
 */
package app.tv.vod.single.ui

import com.box.tv.digital.data.model.VodSingleNode
import com.box.tv.digital.ui.tv.vod.single.VodSingleFragment
import com.box.tv.digital.ui.tv.vod.single.VodSingleFragment.Companion.bindPlaylist

class SeriesAdapterRef(private val fragment: VodSingleFragment) : (List<VodSingleNode>) -> Unit {
    override fun invoke(list: List<VodSingleNode>) = fragment.bindPlaylist(list)
}
