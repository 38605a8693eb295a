/*
 * Shows the PIN step of email activation. It reads the expected code and the email from the
 * navigation arguments and passes them to its view model before binding it. It then opens the
 * keyboard on the PIN field. Navigating to the more screen asks the shared TvViewModel to fetch
 * the user again, so the cached user is reloaded.
 */
package com.box.tv.digital.ui.tv.more.settings.activate_email_pin

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.box.tv.digital.R
import com.box.tv.digital.ui.tv.TvViewModel
import app.ui.base.BaseFragment
import app.ui.databinding.ActivateEmailPinBinding
import app.settings.activateemailpin.ActivateEmailPinFragmentArgs
import app.util.update
import common.extensions.showKeyboard
import kotlinx.android.synthetic.main.fragment_activate_email_pin.*

class ActivateEmailPinFragment : BaseFragment<ActivateEmailPinBinding, ActivateEmailPinViewModel>(R.layout.fragment_activate_email_pin) {

    override val viewModel: ActivateEmailPinViewModel by viewModels()

    private val navArgs by navArgs<ActivateEmailPinFragmentArgs>()
    private val tvViewModel: TvViewModel by activityViewModels()

    override fun onViewReady() {
        requireBinding()
                .apply {
                    // These values are set before the binding receives the view model. The
                    // layout's first bind then shows the email, and PIN checks compare against the
                    // code that was passed in.
                    this@ActivateEmailPinFragment.viewModel.apply {
                        expectedPin = navArgs.code
                        email.update(navArgs.email)
                    }
                    setActivateEmailPinViewModel(this@ActivateEmailPinFragment.viewModel)
                }

        etPin.showKeyboard()
    }

    override fun observeNavById(navId: Int) {
        // Only this destination triggers a refetch. Every navigation id still reaches the base
        // handling afterwards.
        if (navId == R.id.action_activateEmailPinFragment_to_moreFragment) {
            tvViewModel.fetchUser()
        }
        super.observeNavById(navId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
