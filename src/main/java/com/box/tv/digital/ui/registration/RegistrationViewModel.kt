package com.box.tv.digital.ui.registration

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.model.ClientType
import app.registration.verify.BirthDateObserver
import app.registration.verify.CitizenshipObserver
import app.registration.verify.NameListObserver
import app.registration.verify.PhoneVerifyRequest
import app.common.android.core.util.validation.ValidationUtils
import com.box.tv.digital.data.model.Category
import com.box.tv.digital.ui.base.BaseViewModel
import unnamed.RegistrationInputObserver
import unnamed.RegistrationObserver
import java.util.Date

class RegistrationViewModel : BaseViewModel() {

    /**
     * Built on first getHelper() call, then the same instance is returned for this view model's
     * lifetime.
     */
    private val helper: PhoneVerifyRequest by lazy(HelperFactory)

    val email = MutableLiveData<String>()
    val username = MutableLiveData<String>()
    val firstName = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    val code = MutableLiveData<String>()
    val birthDate = MutableLiveData<Date>()
    val selection = MutableLiveData<ClientType>()
    /**
     * Mediators hold no value until a source emits, and track sources only while something
     * observes them.
     */
    val isFirstStepValid = MediatorLiveData<Boolean>()
    val isSecondStepValid = MediatorLiveData<Boolean>()
    val isThirdStepValid = MediatorLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val checked = MutableLiveData<Boolean>()
    /**
     * Starts at 0 rather than null, so readers need no null check.
     */
    val elapsedTime = MutableLiveData(0L)
    val isFourthStepValid = MediatorLiveData<Boolean>()
    val selectedNames = MutableLiveData<MutableList<String>>()
    val isCategoriesValid = MediatorLiveData<Boolean>()
    val categories = MutableLiveData<MutableList<Category>>()

    var currentStep = "a"

    fun getHelper(): PhoneVerifyRequest {
        return helper
    }

    private object HelperFactory : () -> PhoneVerifyRequest {
        override fun invoke(): PhoneVerifyRequest {
            return PhoneVerifyRequest()
        }
    }

    companion object {

        /**
         * Null counts as missing: an unset field makes the step invalid.
         */
        fun isFirstStepValid(model: RegistrationViewModel): Boolean {
            return !(
                model.email.value.isNullOrBlank() ||
                    model.username.value.isNullOrBlank() ||
                    !ValidationUtils.isValidDate(model.birthDate.value) ||
                    model.selection.value == null
                )
        }

        /**
         * Example: "Passw0rd" passes; "password1" fails (no upper case), and "Pass1" fails (under
         * 8 characters).
         */
        fun isSecondStepValid(model: RegistrationViewModel): Boolean {
            return !(
                model.firstName.value.isNullOrBlank() ||
                    model.password.value.isNullOrEmpty() ||
                    model.confirmPassword.value.isNullOrEmpty() ||
                    !ValidationUtils.hasUpperCase(model.password.value) ||
                    !ValidationUtils.hasLowerCase(model.password.value) ||
                    !ValidationUtils.hasDigit(model.password.value) ||
                    !ValidationUtils.hasMinLength(
                        model.password.value,
                        8
                    )
                )
        }
    }

    /**
     * Each LiveData is added once per mediator; re-adding one with a different observer makes
     * addSource throw. The int differs per field within one observer class: RegistrationObserver 0
     * email, 1 username, 2 password; RegistrationInputObserver 0 firstName, 1 confirmPassword, 2
     * phone, 3 code.
     */
    init {
        isFirstStepValid.addSource(
            email,
            RegistrationObserver(
                0, this
            )
        )
        isFirstStepValid.addSource(
            username,
            RegistrationObserver(
                1,
                this
            )
        )
        isFirstStepValid.addSource(birthDate, BirthDateObserver(this))
        isFirstStepValid.addSource(selection, CitizenshipObserver(this))

        isSecondStepValid.addSource(firstName, RegistrationInputObserver(0, this))
        isSecondStepValid.addSource(
            password,
            RegistrationObserver(
                2,
                this
            )
        )
        isSecondStepValid.addSource(confirmPassword, RegistrationInputObserver(1, this))

        isThirdStepValid.addSource(phone, RegistrationInputObserver(2, this))
        isFourthStepValid.addSource(code, RegistrationInputObserver(3, this))

        isCategoriesValid.addSource(selectedNames, NameListObserver(this))
    }
}
