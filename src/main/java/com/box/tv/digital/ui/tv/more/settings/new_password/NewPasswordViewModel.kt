/*
 * Holds the new and confirmation passwords for the new-password screen, feeding both into
 * canSubmit through observers built with this model; isFormValid judges a model's current values.
 */
package com.box.tv.digital.ui.tv.more.settings.new_password

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.settings.password.validation.EmptyHolder
import app.settings.password.validation.ErrorClearingObserver
import app.settings.password.validation.ValidationMessageObserver
import app.ui.util.ValidationUtils
import com.box.tv.digital.ui.base.BaseViewModel

class NewPasswordViewModel : BaseViewModel() {
    @JvmField
    val repository: Lazy<EmptyHolder> = lazy { EmptyHolder() }

    @JvmField
    val newPassword: MutableLiveData<String?> = MutableLiveData<String?>()
    val confirmPassword = MutableLiveData<String?>()

    @JvmField
    val canSubmit: MediatorLiveData<Boolean> = MediatorLiveData()

    val isValid = MutableLiveData<Boolean?>()

    init {
        // Each source has its own observer; what reaches canSubmit is decided inside those
        // classes.
        canSubmit.addSource(newPassword, ValidationMessageObserver(this));
        canSubmit.addSource(confirmPassword, ErrorClearingObserver(this));
    }

    companion object {
        // Both fields must be filled and the new password must meet the strength rules.
        fun isFormValid(model: NewPasswordViewModel): Boolean {
            // Null or empty in either field fails early; "   " is not empty, so it goes on to the
            // strength checks.
            if (model.newPassword.value.isNullOrEmpty() || model.confirmPassword.value.isNullOrEmpty()) {
                return false
            }

            val password = model.newPassword.value

            // All four checks must pass: "Abcdefg1" (lower, upper, digit, eight characters)
            // succeeds, while "abcdefg1" fails on uppercase.
            return (
                ValidationUtils.hasLowerCase(password) &&
                ValidationUtils.hasUpperCase(password) &&
                ValidationUtils.hasDigit(password) &&
                ValidationUtils.hasMinLength(password, 8)
            )
        }
    }
}
