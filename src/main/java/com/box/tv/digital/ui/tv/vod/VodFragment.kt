/*
 * Binds the activity-scoped VodViewModel to the layout and observes its groups. On each emission
 * it fills four horizontal lists (series, kids, shows, movies) from the matching item lists. Item
 * clicks go to vodItemClicked, and the viewModel property returns the same shared instance.
 */
package com.box.tv.digital.ui.tv.vod

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.observe
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.box.tv.digital.R
import com.box.tv.digital.data.model.VodGroup
import com.box.tv.digital.data.model.VodItem
import app.ui.databinding.VodBinding
import app.ui.base.BaseFragment
import app.vod.list.VodItemAdapter
import kotlinx.android.synthetic.main.fragment_vod.*

class VodFragment : BaseFragment<VodBinding, VodViewModel>(R.layout.fragment_vod) {

    private val vodViewModel : VodViewModel by activityViewModels()

    override fun onViewReady() {

        requireBinding().setVodViewModel(vodViewModel)
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. A
        // recreated view receives the current groups again.
        vodViewModel.groups.observe(viewLifecycleOwner) { vodGroups ->

            vodGroups?.let { vodGroup ->
                bindGroups(vodGroup)
            }
        }
    }

    fun bindGroups(vodGroup : VodGroup) {

        val series: RecyclerView = rvSeries
        setupRecyclerView(series, vodGroup.series)

        val kids: RecyclerView = rvKids
        setupRecyclerView(kids, vodGroup.kids)

        val shows: RecyclerView = rvShows
        setupRecyclerView(shows, vodGroup.shows)

        val movies: RecyclerView = rvMovies
        setupRecyclerView(movies, vodGroup.movies)
    }

    // This runs again on every emission, so each call replaces the list's layout manager and
    // adapter with new ones.
    fun setupRecyclerView(recyclerView: RecyclerView, list: List<VodItem>) {

        (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = VodItemAdapter(vodViewModel::vodItemClicked, list)
    }

    override val viewModel: VodViewModel get() {

        return vodViewModel
    }
}
