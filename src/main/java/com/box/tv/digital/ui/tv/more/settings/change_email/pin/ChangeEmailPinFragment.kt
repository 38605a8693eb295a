/*
 * Runs the PIN step of changing the email: it loads ChangeEmailPinViewModel with the expected code
 * and new address from navigation arguments and the current address from the activity-wide
 * TvViewModel, binds the layout and opens the keyboard on the PIN field.
 */
package com.box.tv.digital.ui.tv.more.settings.change_email.pin

import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.box.tv.digital.R
import app.ui.ids.ViewIds
import app.ui.databinding.ChangeEmailPinBinding
import app.ui.base.BaseFragment
import com.box.tv.digital.ui.base.BaseViewModel
import com.box.tv.digital.ui.tv.TvViewModel
import app.changeemail.request.ChangeEmailPinFragmentArgs
import common.extensions.showKeyboard

class ChangeEmailPinFragment : BaseFragment<ChangeEmailPinBinding, BaseViewModel>(R.layout.fragment_change_email_pin) {
    private val pinViewModel: ChangeEmailPinViewModel by viewModels()
    private val tvViewModel: TvViewModel by activityViewModels()
    private val navArgs: ChangeEmailPinFragmentArgs by navArgs()

    override val viewModel: BaseViewModel
        get() = pinViewModel

    override fun observeNavById(navId: Int) {
        // Leaving for settings refetches the user before the base class navigates.
        if (navId == R.id.action_changeEmailPinFragment_to_settingsFragment) {
            tvViewModel.fetchUser()
        }
        super.observeNavById(navId)
    }

    override fun onViewReady() {
        (requireBinding() as ChangeEmailPinBinding).apply {
            // Set before binding so every entered PIN is compared with this code.
            pinViewModel.expectedPin = navArgs.code
            // Throws NullPointerException unless the activity's user and its email are already
            // loaded.
            pinViewModel.userEmail = tvViewModel.userLiveData.value?.email!!
            pinViewModel.destination = navArgs.email
            setViewModel(pinViewModel)
            view!!.findViewById<EditText>(ViewIds.etPin).showKeyboard()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
