/*
 * Binds the login screen to the LoginViewModel shared at activity scope. Its close button finishes
 * the activity, and navigation to tvActivityFromLogin reported by the base class ends the whole
 * task.
 */
package com.box.tv.digital.ui.login.login

import androidx.fragment.app.activityViewModels
import app.ui.base.BaseFragment
import app.ui.databinding.AbstractLoginBinding
import com.box.tv.digital.R
import com.box.tv.digital.ui.base.BaseViewModel
import com.box.tv.digital.ui.login.LoginViewModel
import app.ui.common.onClick
import kotlinx.android.synthetic.main.fragment_login.*

class LoginFragment : BaseFragment<AbstractLoginBinding, LoginViewModel>(R.layout.fragment_login) {

    // Scoped to the host activity, so every login step fragment reads and writes this same
    // instance.
    override val viewModel: LoginViewModel by activityViewModels()

    override fun onViewReady() {
        requireBinding().setViewModel(viewModel)
        btnClose.onClick {
            activity?.finish()
        }
    }


    // super runs first, so the base handling of every id still happens before the extra case
    // below.
    override fun observeNavById(id: Int) {
        super.observeNavById(id)
        when (id) {
            // Finish every activity of this task when leaving login
            R.id.tvActivityFromLogin -> {
                activity?.finishAffinity()
            }
        }
    }

}
