package com.box.tv.digital.ui.tv.more.settings.del_acc

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.client.tv.core.ui.tv.more.settings.deleteaccount.EmptyHolder
import com.box.tv.digital.ui.base.BaseViewModel
import common.livedata.updateValue

class DeleteAccountViewModel : BaseViewModel() {
    val repository: Lazy<EmptyHolder> = lazy { EmptyHolder() }

    val input = MutableLiveData<String?>()

    val canSubmit = MediatorLiveData<Boolean?>()

    /**
     * Submit is enabled only when the input has non-whitespace text; blank input disables it.
     */
    init {
        canSubmit.addSource(input) { s: String? ->
            canSubmit.updateValue(s!!.isNotBlank())
        }
    }
}
