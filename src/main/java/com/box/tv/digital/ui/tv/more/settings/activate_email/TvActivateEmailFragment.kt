/*
 * Shows the email-activation screen. It binds its view model to the layout and fills the email
 * field with the signed-in user's address, taken from the activity-scoped TvViewModel, so the
 * address is validated as soon as the screen opens.
 */
package com.box.tv.digital.ui.tv.more.settings.activate_email

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.box.tv.digital.R
import com.box.tv.digital.ui.tv.TvViewModel
import app.ui.base.BaseFragment
import app.ui.databinding.ActivateEmailFragmentBinding
import app.util.update

class TvActivateEmailFragment : BaseFragment<ActivateEmailFragmentBinding, TvActivateEmailViewModel>(R.layout.fragment_tv_activate_email) {
    override val viewModel: TvActivateEmailViewModel by viewModels()

    private val tvViewModel: TvViewModel by activityViewModels()

    override fun onViewReady() {
        // Init data
        requireBinding().setViewModel(viewModel)
        // Nothing is written when the user or its email is null. The field then stays empty and
        // validity stays unset until the user types.
        tvViewModel.userLiveData.value?.email?.let { email -> viewModel.email.update(email) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
