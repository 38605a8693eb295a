/*
 * Collects the registration form from the view model, builds a multipart upload to users/ and runs
 * it in the view model's coroutine scope.
 */
package app.registration.verify

import androidx.lifecycle.viewModelScope
import app.util.errorDialog
import app.util.update
import com.github.kittinunf.fuel.httpUpload
import support.utils.formatDate
import com.box.tv.digital.ui.registration.RegistrationViewModel
import kotlinx.coroutines.launch

class SubmitRegistrationAction(val viewModel: RegistrationViewModel) : () -> Unit {

    override fun invoke() {
        // Every field uses !!, so any unset form value throws before a request exists; the birth
        // date is formatted with the pattern yyyy-MM-dd.
        val request = viewModel.getHelper().run {
            mapOf(
                    "firstname" to viewModel.firstName.value!!,
                    "lastname" to viewModel.surname.value!!,
                    "email" to viewModel.email.value!!,
                    "phone" to viewModel.phone.value!!,
                    "birthday" to formatDate(viewModel.birthDate.value!!, "yyyy-MM-dd"),
                    "citizenship" to viewModel.clientType.value!!.code,
                    "password" to viewModel.password.value!!,
                    "confirmpassword" to viewModel.confirmPassword.value!!
            )
        }.let { "users/".httpUpload(it.toList()) }
        // Success saves the token and navigates; a rejected response resets the counter and shows
        // an error dialog; a transport failure only resets the counter.
        SubmitRegistrationCoroutine(viewModel, request, TokenSuccessHandler(this), { viewModel.counter.update(0L); viewModel.showAlert(errorDialog()) }, { viewModel.counter.update(0L) }).also { viewModel.viewModelScope.launch { it.execute() } }
    }
}
