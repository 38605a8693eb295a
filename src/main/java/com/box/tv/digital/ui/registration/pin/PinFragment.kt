/*
 * Shows the PIN step of registration by binding the activity-shared RegistrationViewModel, then
 * opens the soft keyboard on the PIN field.
 */
package com.box.tv.digital.ui.registration.pin

import android.widget.EditText
import androidx.fragment.app.activityViewModels
import com.box.tv.digital.R
import com.box.tv.digital.ui.registration.RegistrationViewModel
import app.ui.ids.ViewIds
import app.ui.base.BaseFragment
import app.ui.databinding.RegistrationBindingBase
import common.extensions.showKeyboard

class PinFragment : BaseFragment<RegistrationBindingBase, RegistrationViewModel>(R.layout.fragment_pin) {

    private val viewModelDelegate = activityViewModels<RegistrationViewModel>()

    override val viewModel: RegistrationViewModel by viewModelDelegate

    override fun onViewReady() {
        binding.setViewModel(viewModel)
        // Looked up in the already inflated view, so the keyboard opens on the PIN field when this
        // step is shown.
        requireView().findViewById<EditText>(ViewIds.etPin).showKeyboard()
    }
}
