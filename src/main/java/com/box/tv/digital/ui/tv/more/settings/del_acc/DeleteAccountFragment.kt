/*
 * Shows the delete-account layout, binds its view model, and closes the task when navigation
 * targets the splash activity.
 */
package com.box.tv.digital.ui.tv.more.settings.del_acc

import androidx.fragment.app.viewModels
import app.ui.databinding.DeleteAccountBinding
import app.ui.base.BaseFragment
import com.box.tv.digital.R
import com.box.tv.digital.ui.base.BaseViewModel

class DeleteAccountFragment : BaseFragment<DeleteAccountBinding, DeleteAccountViewModel>(R.layout.fragment_delete_account) {

    override val viewModel: DeleteAccountViewModel by viewModels()


    /**
     * The base navigation handling runs first, then the splash case is added on top.
     */
    override fun observeNavById(id: Int) {
        super.observeNavById(id)
        // For the splash activity id, finishAffinity closes this task's activities so Back cannot
        // return to them.
        if (id == R.id.splashActivity) {
            activity?.finishAffinity()
        }
    }

    override fun onViewReady() {
        requireBinding().setViewModel(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onLeave() {
    }
}
