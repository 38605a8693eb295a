package app.tv.vod.single.ui

import com.box.tv.digital.data.model.VodSingleNode
import com.box.tv.digital.ui.tv.vod.single.VodSingleFragment

/**
 * Holds a strong reference to the fragment while this callback is kept.
 */
private class SeriesAdapterRef(private val fragment: VodSingleFragment) : (List<VodSingleNode>) -> Unit {
    override fun invoke(list: List<VodSingleNode>) = fragment.setupSeriesAdapter(list)
}
