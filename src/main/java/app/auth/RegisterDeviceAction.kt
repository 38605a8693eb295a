/*
 * Calls fetchUser, then GETs users/device in the view model's scope. A successful reply goes to
 * DeviceListHandler, and an error reply is ignored through IgnoreDeviceResponse.
 */
package app.auth

import androidx.lifecycle.viewModelScope
import app.network.AppDispatchers
import com.box.tv.digital.ui.tv.TvViewModel
import com.github.kittinunf.fuel.httpGet
import kotlinx.coroutines.launch

class RegisterDeviceAction(val viewModel: TvViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.fetchUser()
        val request = "users/device".httpGet()
        val onSuccess = DeviceListHandler(this)
        viewModel.viewModelScope.launch {
            deviceAuthCoroutine(viewModel, request, onSuccess, IgnoreDeviceResponse, AppDispatchers)
        }
    }
}
