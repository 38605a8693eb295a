package com.box.tv.digital.ui.tv.more.settings.del_acc

import androidx.fragment.app.viewModels
import app.client.tv.core.databinding.ActivityDeleteAccountBinding
import app.ui.base.BaseFragment
import com.box.tv.digital.R
import com.box.tv.digital.ui.base.BaseViewModel

class DeleteAccountFragment : BaseFragment(R.layout.fragment_delete_account) {

    private val viewModel: DeleteAccountViewModel by viewModels()

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun observeNavById2(id: Int) {
        super.observeNavById2(id)
        // Only the splash destination calls finishAffinity, which closes the activities of this
        // task so Back cannot return here; other ids get only the base handling.
        if (id == R.id.splashActivity) {
            g()?.finishAffinity()
        }
    }

    override fun onViewReady() {
        val binding = requireBinding() as ActivityDeleteAccountBinding
        binding.viewModel = viewModel
    }

    override fun L() {
        super.L()
    }

    override fun onLeave() {
    }
}
