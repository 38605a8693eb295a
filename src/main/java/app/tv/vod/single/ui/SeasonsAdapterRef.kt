/*
 * Wraps the fragment's bindSeasonsList companion extension as a function object, so it can be
 * passed wherever a function taking a season list is expected.
 */
package app.tv.vod.single.ui

import com.box.tv.digital.data.model.VodSeason
import com.box.tv.digital.ui.tv.vod.single.VodSingleFragment
import com.box.tv.digital.ui.tv.vod.single.VodSingleFragment.Companion.bindSeasonsList

class SeasonsAdapterRef(private val fragment: VodSingleFragment) : (List<VodSeason>) -> Unit {
    override fun invoke(list: List<VodSeason>) = fragment.bindSeasonsList(list)
}
