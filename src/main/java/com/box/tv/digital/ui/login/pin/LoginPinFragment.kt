/*
 * Shows the PIN step bound to the activity-scoped LoginViewModel and opens the keyboard on the PIN
 * field. Navigation to tvActivityFromLogin reported by the base class ends the whole task.
 */
package com.box.tv.digital.ui.login.pin

import androidx.fragment.app.activityViewModels
import app.ui.base.BaseFragment
import app.ui.databinding.LoginFragmentBinding
import com.box.tv.digital.R
import com.box.tv.digital.ui.base.BaseViewModel
import com.box.tv.digital.ui.login.LoginViewModel
import common.extensions.showKeyboard
import kotlinx.android.synthetic.main.fragment_login_pin.*

class LoginPinFragment : BaseFragment<LoginFragmentBinding, LoginViewModel>(R.layout.fragment_login_pin) {

    override val viewModel: LoginViewModel by activityViewModels()

    override fun onViewReady() {
        requireBinding().setViewModel(viewModel)
        // etPin is looked up through the synthetic layout import, so this needs the view to exist,
        // as it does in onViewReady.
        etPin.showKeyboard()
    }


    // super runs first so the base navigation handling still applies to every id.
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
