package com.box.tv.digital.ui.registration.congrats

import androidx.fragment.app.createViewModelLazy
import app.ui.databinding.RegistrationActionBinding
import app.ui.base.BaseFragment
import com.box.tv.digital.R
import com.box.tv.digital.ui.registration.RegistrationViewModel
import common.ext.onBackClicked
import common.extensions.hideKeyboard

class RegistrationCongratsFragment : BaseFragment<RegistrationActionBinding, RegistrationViewModel>(
    R.layout.fragment_registration_congrats
) {

    /**
     * Same activity-scoped instance as the earlier steps, so the bound layout sees what the user
     * entered there.
     */
    override val viewModel by createViewModelLazy(
        RegistrationViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onViewReady() {
        requireBinding().setViewModel(viewModel)
        hideKeyboard()
        // The account exists and is signed in: back leaves the app, as on the TV screen, rather
        // than returning into the sign-up steps.
        onBackClicked { activity?.finishAffinity() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
