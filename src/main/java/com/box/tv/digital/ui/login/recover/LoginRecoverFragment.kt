package com.box.tv.digital.ui.login.recover

import androidx.fragment.app.activityViewModels
import app.ui.base.BaseFragment
import app.ui.databinding.LoginTypeFragmentBinding
import com.box.tv.digital.R
import com.box.tv.digital.ui.base.BaseViewModel
import com.box.tv.digital.ui.login.LoginViewModel

class LoginRecoverFragment : BaseFragment(R.layout.fragment_login_recover) {

    private val viewModel: LoginViewModel by activityViewModels()

    /**
     * The binding must be a LoginTypeFragmentBinding, or the cast throws ClassCastException.
     */
    override fun onViewReady() {
        (reqBinding() as LoginTypeFragmentBinding).setViewModel(viewModel)
    }

    override fun getViewModel(): BaseViewModel? = viewModel

}
