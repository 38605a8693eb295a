/*
 * Shows a vertical list whose items come from the activity-scoped TvViewModel's device LiveData,
 * and the list's adapter also holds that view model.
 */
package com.box.tv.digital.ui.tv.change_device

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.ui.databinding.TvBinding
import app.ui.ids.ViewIds
import com.box.tv.digital.R
import com.box.tv.digital.ui.tv.TvViewModel
import tv.devices.ui.DeviceListAdapter
import tv.devices.ui.TvDeviceSelectedReference

class ChangeDeviceFragment : BaseFragment<TvBinding, TvViewModel>(R.layout.fragment_change_device) {
    /**
     * Activity scope shares this instance with the activity and its other fragments.
     */
    override val viewModel: TvViewModel by activityViewModels()

    /**
     * Built lazily on first use and kept for the fragment's life, so a recreated view reuses it.
     */
    private val deviceAdapter by lazy { DeviceListAdapter(TvDeviceSelectedReference(viewModel)) }

    override fun onViewReady() {
        requireBinding().setViewModel(viewModel)
        requireView().findViewById<RecyclerView>(ViewIds.rvDevices).let { rv ->
            rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            rv.adapter = deviceAdapter
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.devicesLiveData.observe(viewLifecycleOwner, Observer(deviceAdapter::setData))
    }

    override fun onLeave() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
