/*
 * Tracks the delete-account input text and exposes canSubmit, derived from it, for the layout.
 */
package com.box.tv.digital.ui.tv.more.settings.del_acc

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.settings.password.update.EmptyHolder
import com.box.tv.digital.ui.base.BaseViewModel
import app.util.update

class DeleteAccountViewModel : BaseViewModel() {
    @JvmField
    val repository: Lazy<EmptyHolder> = lazy { EmptyHolder() }

    @JvmField
    val input = MutableLiveData<String?>()

    @JvmField
    val canSubmit = MediatorLiveData<Boolean?>()

    init {
        // Each input change sets canSubmit to whether the text has a non-whitespace character;
        // "abc" gives true, "   " gives false.
        canSubmit.addSource(input) { s: String? ->
            canSubmit.update(s!!.isNotBlank())
        }
    }
}
