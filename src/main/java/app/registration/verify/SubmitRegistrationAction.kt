package app.registration.verify

import androidx.lifecycle.viewModelScope
import app.util.AppDispatchers
import app.util.buildRequest
import app.util.formatDate
import com.box.tv.digital.ui.registration.RegistrationViewModel
import kotlinx.coroutines.launch

class SubmitRegistrationAction(val viewModel: RegistrationViewModel) : () -> Unit {

    /**
     * Every field must be set; any null value throws at its !! before a request is built.
     */
    override fun invoke() {
        val args = viewModel.helper.run {
            mapOf(
                    "firstname" to viewModel.name.value!!,
                    "lastname" to viewModel.surname.value!!,
                    "email" to viewModel.email.value!!,
                    "phone" to viewModel.phone.value!!,
                    "birthday" to formatDate(viewModel._birthDate.value!!),
                    "citizenship" to viewModel._citizenship.value!!.code,
                    "password" to viewModel.password.value!!,
                    "confirmpassword" to viewModel.repeatPassword.value!!
            )
        }.let { buildRequest("users/", it) }
        // The request runs in viewModelScope, so clearing the view model cancels it.
        SubmitRegistrationCoroutine(viewModel, args, TokenSuccessHandler(this), NoOpTokenHandler, AppDispatchers).also { viewModel.viewModelScope.launch { it.execute() } }
    }
}
