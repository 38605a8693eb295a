package com.box.tv.digital.ui.registration.congrats

import androidx.fragment.app.createViewModelLazy
import app.ui.databinding.RegistrationActionBinding
import app.ui.base.BaseFragment
import com.box.tv.digital.R
import com.box.tv.digital.ui.registration.RegistrationViewModel
import i0.v.j1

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
        requireBinding().viewModel = viewModel
        j1()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
