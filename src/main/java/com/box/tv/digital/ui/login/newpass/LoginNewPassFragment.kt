/*
 * Shows the new-password step bound to the activity-scoped LoginViewModel and hides the keyboard
 * once the view is ready.
 */
package com.box.tv.digital.ui.login.newpass

import androidx.fragment.app.activityViewModels
import app.ui.base.BaseFragment
import app.ui.databinding.LoginBinding2
import com.box.tv.digital.R
import com.box.tv.digital.ui.base.BaseViewModel
import com.box.tv.digital.ui.login.LoginViewModel
import common.extensions.hideKeyboard

class LoginNewPassFragment : BaseFragment<LoginBinding2, LoginViewModel>(R.layout.fragment_login_new_pass) {

    /**
     * Shared with the other login steps through the activity, so earlier input is still present.
     */
    override val viewModel: LoginViewModel by activityViewModels()

    override fun onViewReady() {
        requireBinding().setViewModel(viewModel)
        hideKeyboard()
    }


}
