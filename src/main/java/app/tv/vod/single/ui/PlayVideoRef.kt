/*
 * Passes a playlist index to the fragment's playAt as a function object.
 */
package app.tv.vod.single.ui

import com.box.tv.digital.ui.tv.vod.single.VodSingleFragment

class PlayVideoRef(private val fragment: VodSingleFragment) : (Int) -> Unit {
    override fun invoke(index: Int) = fragment.playAt(index)
}
