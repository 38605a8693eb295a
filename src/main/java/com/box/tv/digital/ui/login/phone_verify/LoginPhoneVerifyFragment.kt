/*
 * Shows the phone verification step on the shared LoginViewModel and hides the keyboard. System
 * back is intercepted to clear recovery mode and reset the view model.
 */
package com.box.tv.digital.ui.login.phone_verify

import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import app.ui.base.BaseFragment
import app.ui.databinding.ViewModelBinding
import com.box.tv.digital.R
import com.box.tv.digital.ui.base.BaseViewModel
import com.box.tv.digital.ui.login.LoginViewModel
import common.extensions.hideKeyboard

class LoginPhoneVerifyFragment : BaseFragment<ViewModelBinding, LoginViewModel>(R.layout.fragment_login_phone_verify) {

    override val viewModel: LoginViewModel by activityViewModels()

    override fun onViewReady() {
        requireBinding().setViewModel(viewModel)
        hideKeyboard()
        // The system back leaves this step as its cancel button does: the sign-in is dropped.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.recoveryMode = false
            viewModel.reset()
        }
    }


}
