/*
 * Holds the entered password and derives canSubmit from it for the change-password screen's
 * layout.
 */
package com.box.tv.digital.ui.tv.more.settings.change_password

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.changeemail.verify.VerifyConstants
import com.box.tv.digital.ui.base.BaseViewModel
import app.util.update

class ChangePasswordViewModel : BaseViewModel() {
    @JvmField
    val repository: Lazy<VerifyConstants> = lazy { VerifyConstants() }

    @JvmField
    val password = MutableLiveData<String?>()

    @JvmField
    val canSubmit = MediatorLiveData<Boolean>()

    init {
        // Every password change recomputes the flag: null, empty or whitespace-only text gives
        // false, so "  " keeps submit disabled.
        canSubmit.addSource(password) {
            canSubmit.update(!it.isNullOrBlank())
        }
    }
}
