/*
 * Shows a grid of VOD items for the tab chosen through the navigation arguments. onViewInitialized
 * copies the argument position into the view model's selectedTab and runs an invalidate action.
 * onViewReady then binds the view model, selects the tab that matches selectedTab, and sizes the
 * grid from the screen width. It also hands the filteredItems paged list to a FilterListObserver
 * built from this fragment.
 */
package com.box.tv.digital.ui.tv.vod.filter

import android.content.res.Resources
import android.util.TypedValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.databinding.FilterBinding
import app.ui.base.BaseFragment
import app.vod.filter.FilterFragmentArgs
import app.vod.filter.FilterInvalidateAction
import app.vod.filter.FilterListObserver
import app.vod.filter.FilterVodAdapter
import app.vod.filter.VodItemClickedReference
import com.box.tv.digital.R
import app.util.update
import kotlinx.android.synthetic.main.fragment_vod_filter.*

class FilterFragment : BaseFragment<FilterBinding, FilterViewModel>(R.layout.fragment_vod_filter) {
    override val viewModel: FilterViewModel by viewModels()
    private val args by navArgs<FilterFragmentArgs>()

    // Built on first use, which is when onViewReady sets it as the grid adapter; clicks go to the
    // view model through VodItemClickedReference.
    internal val sectionsAdapter by lazy {
        FilterVodAdapter(VodItemClickedReference(viewModel))
    }

    override fun onViewInitialized() {
        viewModel.selectedTab.update(args.position)
        viewModel.runAction(FilterInvalidateAction(viewModel))
    }

    override fun onViewReady() {
        binding.setViewModel(viewModel)
        // If selectedTab has no value yet, the tab row keeps its current selection.
        viewModel.selectedTab.value?.let {
            tabs.selectTab(tabs.getTabAt(it), true)
        }
        // Column count: screen width divided by a 120dp cell
        val widthPx = Resources.getSystem().displayMetrics.widthPixels.toFloat()
        val columnWidthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            120f,
            Resources.getSystem().displayMetrics
        )
        // Worked example: on a 1920 px wide screen at density 2.0, a 120dp cell is 240 px, which
        // gives 8.0 columns.
        val columns = widthPx / columnWidthPx

        rvSections.run {
            adapter = sectionsAdapter
        }
        rvSections.run {
            // toInt truncates a fractional count, so 7.9 becomes 7 columns.
            layoutManager = GridLayoutManager(requireContext(), columns.toInt())
        }
        // Turning off change animations stops rebound items from cross-fading when their contents
        // update.
        rvSections.run {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
        viewModel.filteredItems.observe(viewLifecycleOwner, FilterListObserver(this))
    }
}
