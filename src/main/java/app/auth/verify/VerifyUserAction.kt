package app.auth.verify

import androidx.lifecycle.viewModelScope
import app.network.AppDispatchers
import app.network.QueryParams
import app.ui.util.ValidationUtils
import app.util.errorDialog
import com.box.tv.digital.R
import com.box.tv.digital.ui.login.LoginViewModel
import com.github.kittinunf.fuel.httpUpload
import kotlinx.coroutines.launch

/**
 * Runs once the code typed after sign-in matches the one sent to the phone: confirms the phone
 * on the service (users/verify, type 2) and opens the TV screen.
 */
class VerifyUserAction(
    private val viewModel: LoginViewModel,
) : () -> Unit {
    override fun invoke() {
        val request = "users/verify".httpUpload(
            listOf(QueryParams.typeTwo, "secret" to ValidationUtils.hash(QueryParams.typeTwo.second))
        )
        viewModel.viewModelScope.launch(
            block = RecoverAccountRequest(
                viewModel,
                request,
                { viewModel.navigate(R.id.tvActivityFromLogin) },
                { viewModel.showAlert(errorDialog()) },
                AppDispatchers,
            ),
        )
    }
}
