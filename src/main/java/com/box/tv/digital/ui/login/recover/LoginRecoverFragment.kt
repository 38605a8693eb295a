/*
 * Shows the recovery step bound to the LoginViewModel shared across the login activity, adding no
 * behaviour beyond the binding.
 */
package com.box.tv.digital.ui.login.recover

import androidx.fragment.app.activityViewModels
import app.ui.base.BaseFragment
import app.ui.databinding.LoginTypeFragmentBinding
import com.box.tv.digital.R
import com.box.tv.digital.ui.base.BaseViewModel
import com.box.tv.digital.ui.login.LoginViewModel

class LoginRecoverFragment : BaseFragment<LoginTypeFragmentBinding, LoginViewModel>(R.layout.fragment_login_recover) {

    /**
     * activityViewModels returns the same instance the other login steps use.
     */
    override val viewModel: LoginViewModel by activityViewModels()

    override fun onViewReady() {
        (requireBinding() as LoginTypeFragmentBinding).setViewModel(viewModel)
    }


}
