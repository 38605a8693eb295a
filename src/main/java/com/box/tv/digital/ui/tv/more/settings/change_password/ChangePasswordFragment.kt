package com.box.tv.digital.ui.tv.more.settings.change_password

import androidx.fragment.app.viewModels
import app.client.tv.core.databinding.FragmentChangePasswordBinding
import app.ui.base.BaseFragment
import com.box.tv.digital.R
import com.box.tv.digital.ui.base.BaseViewModel

class ChangePasswordFragment : BaseFragment(R.layout.fragment_change_password) {

    private val viewModel: ChangePasswordViewModel by viewModels()

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onViewReady() {
        // The cast must match the binding the base class inflates from the layout given to its
        // constructor, or it throws ClassCastException.
        val binding = requireBinding() as FragmentChangePasswordBinding
        binding.viewModel = viewModel
    }

    override fun L() {
        super.L()
    }

    override fun onLeave() {
    }
}
