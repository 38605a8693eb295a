package com.box.tv.digital.ui.tv.vod.single

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.tv.vod.single.ui.VodSingleRepository
import app.util.update
import com.box.tv.digital.data.model.VodItem
import com.box.tv.digital.data.model.VodSeason
import com.box.tv.digital.data.model.VodSingle
import com.box.tv.digital.data.model.VodSingleNode
import com.box.tv.digital.ui.base.BaseViewModel

/**
 * The title page (fragment_vod_single), filled by LoadVodSingleAction. A page opened for a title
 * that has seasons lists its seasons; a page opened for a season, a one-season title or a film
 * lists the episodes, which are also the player's playlist. VodSingleBinding reads loading,
 * vodSingle, playerUrl and isSeasons as fields.
 */
class VodSingleViewModel : BaseViewModel() {

    val repository by lazy { VodSingleRepository() }

    /** The id the page was opened with: a title or one of its seasons. */
    var vodId: String? = null

    @JvmField
    val loading = MutableLiveData(true)

    @JvmField
    val vodSingle = MutableLiveData<VodSingle>()

    /** True while the page lists seasons ("Seasons"), false while it lists episodes ("Series"). */
    @JvmField
    val isSeasons: LiveData<Boolean> = vodSingle.map { listsSeasons(it) }

    // Exactly one of the two lists emits for a page, so only one adapter is set on rvSeries.
    val seasonsList: LiveData<List<VodSeason>> = MediatorLiveData<List<VodSeason>>().apply {
        addSource(vodSingle) { if (listsSeasons(it)) value = it.seasons }
    }

    val seriesList: LiveData<List<VodSingleNode>> = MediatorLiveData<List<VodSingleNode>>().apply {
        addSource(vodSingle) { if (!listsSeasons(it)) value = it.series }
    }

    val similarList: LiveData<List<VodItem>> = vodSingle.map { it.similar }

    private val currentIndex = MutableLiveData<Int>()

    /** The video URL of the playlist's current episode. */
    @JvmField
    val playerUrl: LiveData<String> = MediatorLiveData<String>().apply {
        val pick = { value = seriesList.value?.getOrNull(currentIndex.value ?: -1)?.videoUrl }
        addSource(seriesList) { pick() }
        addSource(currentIndex) { pick() }
    }

    fun setCurrentIndex(index: Int) {
        currentIndex.update(index)
    }

    private fun listsSeasons(single: VodSingle) =
        single.seasons.isNotEmpty() && single.seasons.none { it.id == vodId }
}
