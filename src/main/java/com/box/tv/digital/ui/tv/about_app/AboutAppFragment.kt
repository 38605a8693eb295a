/*
 * Shows an about screen by binding its layout to a fragment-scoped view model that holds the
 * version text.
 */
package com.box.tv.digital.ui.tv.about_app

import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import app.ui.databinding.AboutAppFragmentBinding
import com.box.tv.digital.R

class AboutAppFragment : BaseFragment<AboutAppFragmentBinding, AboutAppViewModel>(R.layout.fragment_about_app) {

    override val viewModel by viewModels<AboutAppViewModel>()

    override fun onViewReady() {
        // Gives the layout access to the view model's fields.
        requireBinding().setViewModel(viewModel)
    }

    override fun onLeave() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
