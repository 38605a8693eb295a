/*
 * Shows the password step of registration and binds the activity-scoped RegistrationViewModel to
 * the layout, so values entered here go into the model that the other registration steps also use.
 */
package com.box.tv.digital.ui.registration.password

import androidx.fragment.app.activityViewModels
import com.box.tv.digital.R
import com.box.tv.digital.ui.registration.RegistrationViewModel
import app.ui.base.BaseFragment
import app.ui.databinding.AbstractRegistrationBinding

class RegistrationPasswordFragment : BaseFragment<AbstractRegistrationBinding, RegistrationViewModel>(R.layout.fragment_registration_password) {

    private val viewModelDelegate = activityViewModels<RegistrationViewModel>()

    override val viewModel: RegistrationViewModel by viewModelDelegate

    override fun onViewReady() {
        binding.setViewModel(viewModel)
    }
}
