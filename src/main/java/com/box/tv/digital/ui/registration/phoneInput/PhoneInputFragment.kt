/*
 * Shows the phone-number step of registration and binds the activity-scoped RegistrationViewModel,
 * so the entered number is kept in the model shared with the other registration fragments.
 */
package com.box.tv.digital.ui.registration.phoneInput

import androidx.fragment.app.activityViewModels
import com.box.tv.digital.R
import com.box.tv.digital.ui.registration.RegistrationViewModel
import app.ui.base.BaseFragment
import app.ui.databinding.RegistrationBinding

class PhoneInputFragment : BaseFragment<RegistrationBinding, RegistrationViewModel>(R.layout.fragment_phone_input) {

    private val viewModelDelegate = activityViewModels<RegistrationViewModel>()

    override val viewModel: RegistrationViewModel by viewModelDelegate

    override fun onViewReady() {
        binding.setViewModel(viewModel)
    }
}
