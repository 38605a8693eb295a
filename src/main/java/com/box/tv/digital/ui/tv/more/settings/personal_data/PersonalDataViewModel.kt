/*
 * Holds the two name fields of a form and derives canSubmit from them. The check reruns whenever
 * either name changes, so canSubmit follows every edit.
 */
package com.box.tv.digital.ui.tv.more.settings.personal_data

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.box.tv.digital.ui.base.BaseViewModel
import app.auth.login.LoginUtils
import app.util.update

class PersonalDataViewModel : BaseViewModel() {

    @JvmField
    val repository: Lazy<LoginUtils> = lazy { LoginUtils() }

    @JvmField
    val firstName = MutableLiveData<String>()
    @JvmField
    val lastName = MutableLiveData<String>()
    @JvmField
    val canSubmit = MediatorLiveData<Boolean>()


    init {

        canSubmit.apply {
            // Both sources run the same check because either field alone can leave the form
            // incomplete. Until one of them is set, canSubmit has no value.
            addSource(firstName) {
                canSubmit.update(areFieldsFilled())
            }
            addSource(lastName) {
                canSubmit.update(areFieldsFilled())
            }
        }
    }

    // true once both names hold non-blank text
    private fun areFieldsFilled() : Boolean {

        return !firstName.value.isNullOrBlank() && !lastName.value.isNullOrBlank()
    }
}
