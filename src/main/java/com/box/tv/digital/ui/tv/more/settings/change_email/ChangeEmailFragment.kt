/*
 * Shows the change-email screen, binding its layout to a fragment-scoped ChangeEmailViewModel.
 */
package com.box.tv.digital.ui.tv.more.settings.change_email

import androidx.fragment.app.viewModels
import com.box.tv.digital.R
import app.ui.databinding.AbstractChangeEmailBinding
import app.ui.base.BaseFragment
import com.box.tv.digital.ui.base.BaseViewModel

class ChangeEmailFragment : BaseFragment<AbstractChangeEmailBinding, BaseViewModel>(R.layout.fragment_change_email) {
    private val changeEmailViewModel : ChangeEmailViewModel by viewModels()
    /**
     * The getter returns the same instance that onViewReady binds, so the base class and the
     * layout share one view model.
     */
    override val viewModel: BaseViewModel
        get() = changeEmailViewModel

    override fun onViewReady() {
        requireBinding().setViewModel(changeEmailViewModel)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
