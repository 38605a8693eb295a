/*
 * Lists the devices from the activity-shared TvViewModel's devicesLiveData in a vertical
 * RecyclerView.
 */
package com.box.tv.digital.ui.tv.more.devices

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.TvBinding2
import app.ui.base.BaseFragment
import app.tv.devices.DeviceAdapter
import com.box.tv.digital.R
import com.box.tv.digital.ui.tv.TvViewModel
import kotlinx.android.synthetic.main.fragment_devices.*

class DevicesFragment : BaseFragment<TvBinding2, TvViewModel>(R.layout.fragment_devices) {


    override val viewModel: TvViewModel by activityViewModels()

    override fun onViewReady() {
        requireBinding().setViewModel(viewModel)

        // Set once per view, before any list arrives, so every adapter set later has a layout
        // manager.
        rvDevices.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        viewModel.devicesLiveData.observe(viewLifecycleOwner, Observer {
            // Each emission replaces the adapter with a new DeviceAdapter built around the whole
            // list.
            rvDevices.adapter = DeviceAdapter(it)
        })
    }

}
