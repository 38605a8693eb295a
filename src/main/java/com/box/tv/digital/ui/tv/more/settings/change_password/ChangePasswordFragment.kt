/*
 * Shows the change-password layout and, once the base class reports the view ready, hands the
 * generated binding its view model.
 */
package com.box.tv.digital.ui.tv.more.settings.change_password

import androidx.fragment.app.viewModels
import app.ui.databinding.ChangePasswordBindingBase
import app.ui.base.BaseFragment
import com.box.tv.digital.R
import com.box.tv.digital.ui.base.BaseViewModel

class ChangePasswordFragment : BaseFragment<ChangePasswordBindingBase, ChangePasswordViewModel>(R.layout.fragment_change_password) {


    /**
     * The viewModels delegate scopes this model to the fragment, so it survives configuration
     * changes.
     */
    override val viewModel: ChangePasswordViewModel by viewModels()

    override fun onViewReady() {
        val binding = requireBinding() as ChangePasswordBindingBase
        binding.setViewModel(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onLeave() {
    }
}
