/*
 * Wraps the fragment's bindSimilarList companion extension as a function object, so it can be
 * passed wherever a function taking a list of VodItem is expected.
 */
package app.tv.vod.single.ui

import com.box.tv.digital.data.model.VodSingleNode
import com.box.tv.digital.data.model.VodItem
import com.box.tv.digital.ui.tv.vod.single.VodSingleFragment
import com.box.tv.digital.ui.tv.vod.single.VodSingleFragment.Companion.bindSimilarList

class SimilarAdapterRef(private val fragment: VodSingleFragment) : (List<VodItem>) -> Unit {
    override fun invoke(list: List<VodItem>) = fragment.bindSimilarList(list)
}
