/*
 * Turns a clicked season id into navigation that reopens the same VOD screen with that id as its
 * argument.
 */
package app.tv.vod.single.ui

import com.box.tv.digital.ui.tv.vod.single.VodSingleViewModel

class SeasonClickedRef(private val viewModel: VodSingleViewModel) : (String) -> Unit {
    override fun invoke(s: String) {
        viewModel.navigate(VodSingleNavDirections.actionVodSingleFragmentSelf(s))
    }
}
