/*
 * Hosts the More screen, binding the fragment-scoped MoreViewModel and the activity-scoped
 * TvViewModel into the layout, and renders the device limit through a plural string where the
 * count both picks the form and fills the text. MoreViewModel's logout navigates to the splash
 * activity, and observeNavById turns that navigation into finishing this activity.
 */
package com.box.tv.digital.ui.tv.more

import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ui.databinding.TvMoreBinding
import app.ui.base.BaseFragment
import com.box.tv.digital.R
import com.box.tv.digital.ui.base.BaseViewModel
import com.box.tv.digital.ui.tv.TvViewModel

class MoreFragment : BaseFragment<TvMoreBinding, BaseViewModel>(R.layout.fragment_more) {

    private val moreViewModel: MoreViewModel by viewModels()
    /**
     * Shared with the hosting activity, so other fragments there see the same instance.
     */
    private val tvViewModel: TvViewModel by activityViewModels()

    override val viewModel: BaseViewModel get() = moreViewModel

    override fun observeNavById(id: Int) {
        super.observeNavById(id)

        // Going back to the splash screen closes the current activity
        if (id == R.id.splashActivity) {
            activity?.finish()
        }
    }

    override fun onViewReady() {
        requireBinding().setTvViewModel(tvViewModel)
        requireBinding().setMoreViewModel(moreViewModel)
        // The subscription's device limit, beside the count of devices in use.
        tvViewModel.devicesAllowed.observe(viewLifecycleOwner, Observer { allowed ->
            requireView().findViewById<TextView>(R.id.tvDevicesAllowed).text =
                resources.getQuantityString(R.plurals.subscription_device_limit, allowed, allowed)
        })
    }


}
