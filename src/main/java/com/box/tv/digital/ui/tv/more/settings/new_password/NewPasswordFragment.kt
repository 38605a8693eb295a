/*
 * Shows the new-password layout and, once the view is ready, gives the binding its view model so
 * the password fields and submit state bind to it.
 */
package com.box.tv.digital.ui.tv.more.settings.new_password

import androidx.fragment.app.viewModels
import app.ui.databinding.NewPasswordBinding
import app.ui.base.BaseFragment
import com.box.tv.digital.R
import com.box.tv.digital.ui.base.BaseViewModel

class NewPasswordFragment : BaseFragment<NewPasswordBinding, NewPasswordViewModel>(R.layout.fragment_new_password) {


    /**
     * Fragment-scoped through the viewModels delegate.
     */
    override val viewModel: NewPasswordViewModel by viewModels()

    override fun onViewReady() {

        val binding = requireBinding() as NewPasswordBinding
        binding.setViewModel(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onLeave() {
    }
}
