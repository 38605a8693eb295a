/*
 * Holds the sign-up form state that each step's fragment shares through the activity's view model
 * store. Every input is a LiveData that the layouts write to. The init block registers each input
 * on the MediatorLiveData flag of its step, with an observer object that also gets this view
 * model. The static companion checks read the current values of steps one and two. A coroutine in
 * viewModelScope drives counter for the resend timer.
 */
package com.box.tv.digital.ui.registration

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.ClientType
import app.registration.verify.BirthDateObserver
import app.registration.verify.CitizenshipObserver
import app.registration.verify.NameListObserver
import app.registration.verify.PhoneVerifyRequest
import app.ui.util.ValidationUtils
import com.box.tv.digital.data.model.Category
import com.box.tv.digital.ui.base.BaseViewModel
import unnamed.RegistrationInputObserver
import unnamed.RegistrationObserver
import java.util.Date
import app.util.countdown
import app.util.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RegistrationViewModel : BaseViewModel() {

    /**
     * The renamed getter stops the delegated property's generated getHelper() from clashing on the
     * JVM with the public getHelper() below.
     */
    @get:JvmName("lazyHelper")
    private val helper: PhoneVerifyRequest by lazy(HelperFactory)

    @JvmField
    val email = MutableLiveData<String>()
    @JvmField val surname = MutableLiveData<String>()
    @JvmField
    val firstName = MutableLiveData<String>()
    @JvmField
    val password = MutableLiveData<String>()
    @JvmField
    val confirmPassword = MutableLiveData<String>()
    @JvmField
    val phone = MutableLiveData<String>()
    @JvmField
    val code = MutableLiveData<String>()
    @JvmField
    val birthDate = MutableLiveData<Date>()
    @JvmField val clientType = MutableLiveData<ClientType>()
    @JvmField
    val isFirstStepValid = MediatorLiveData<Boolean>()
    @JvmField
    val isSecondStepValid = MediatorLiveData<Boolean>()
    @JvmField
    val isThirdStepValid = MediatorLiveData<Boolean>()
    @JvmField val emailError = MutableLiveData<Boolean>()
    @JvmField val passwordError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val checked = MutableLiveData<Boolean>()
    /**
     * Starts at 0, so no countdown shows until startCountdown runs.
     */
    @JvmField val counter = MutableLiveData(0L)
    @JvmField
    val isFourthStepValid = MediatorLiveData<Boolean>()
    @JvmField val selectedNames = MutableLiveData<List<String>>()
    @JvmField
    val isCategoriesValid = MediatorLiveData<Boolean>()
    @JvmField val categories = MutableLiveData<List<Category>>()

    @JvmField var expectedCode: String? = "a"

    /**
     * The running resend countdown, if any.
     */
    internal var countdownJob: Job? = null

    /**
     * The first call builds the PhoneVerifyRequest through HelperFactory, and later calls return
     * that same instance.
     */
    fun getHelper(): PhoneVerifyRequest {
        return helper
    }

    /**
     * Counts the 30 seconds before "send again" down in counter, then leaves it at 0; a new start
     * replaces a running one.
     */
    fun startCountdown() {
        // Cancelling first stops two loops from writing counter in turn.
        countdownJob?.cancel()
        // Because the job runs in viewModelScope, it ends when the view model is cleared.
        countdownJob = viewModelScope.launch { countdown(30L, { counter.update(it) }) { counter.update(0L) } }
    }

    /**
     * The lazy delegate calls this object once, on the first read of helper.
     */
    private object HelperFactory : () -> PhoneVerifyRequest {
        override fun invoke(): PhoneVerifyRequest {
            return PhoneVerifyRequest()
        }
    }

    companion object {

        /**
         * Returns true only when both names contain non-whitespace, isValidDate accepts birthDate
         * and a clientType is chosen; for example, a firstName of "  " is blank, so the result is
         * false.
         */
        @JvmStatic
        fun isFirstStepValid(model: RegistrationViewModel): Boolean {
            return !(
                model.firstName.value.isNullOrBlank() ||
                    model.surname.value.isNullOrBlank() ||
                    !ValidationUtils.isValidDate(model.birthDate.value) ||
                    model.clientType.value == null
                )
        }

        /**
         * Needs a non-blank email, non-empty password and confirmation, and a password that has an
         * upper-case letter, a lower-case letter, a digit and at least 8 characters; "Abcdefg1"
         * passes, while "abcdefg1" fails the upper-case check.
         */
        @JvmStatic
        fun isSecondStepValid(model: RegistrationViewModel): Boolean {
            return !(
                model.email.value.isNullOrBlank() ||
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
     * firstName, 1 surname, 2 password; RegistrationInputObserver 0 email, 1 confirmPassword, 2
     * phone, 3 code.
     */
    init {
        // Step one's flag depends on four sources: the two names, the birth date and the client
        // type.
        isFirstStepValid.addSource(
            firstName,
            RegistrationObserver(
                0, this
            )
        )
        isFirstStepValid.addSource(
            surname,
            RegistrationObserver(
                1,
                this
            )
        )
        isFirstStepValid.addSource(birthDate, BirthDateObserver(this))
        isFirstStepValid.addSource(clientType, CitizenshipObserver(this))

        isSecondStepValid.addSource(email, RegistrationInputObserver(0, this))
        isSecondStepValid.addSource(
            password,
            RegistrationObserver(
                2,
                this
            )
        )
        isSecondStepValid.addSource(confirmPassword, RegistrationInputObserver(1, this))

        // Steps three and four each follow a single input, phone and code.
        isThirdStepValid.addSource(phone, RegistrationInputObserver(2, this))
        isFourthStepValid.addSource(code, RegistrationInputObserver(3, this))

        // The categories flag follows the list of selected names, not the categories list.
        isCategoriesValid.addSource(selectedNames, NameListObserver(this))
    }
}
