package app.auth

import androidx.lifecycle.viewModelScope
import app.prefs.PrefsStore
import app.ui.network.AppDispatchers
import app.util.POST
import app.util.update
import com.box.tv.digital.R
import com.box.tv.digital.data.model.DeviceResponse
import kotlinx.coroutines.launch

/**
 * Publishes the device list. When this device is not listed, it either opens the replace screen if
 * no slot is free or registers the device if one is.
 */
class DeviceListHandler(private val parent: RegisterDeviceAction) : (deviceResponse: DeviceResponse) -> Unit {
    override fun invoke(deviceResponse: DeviceResponse) {
        deviceResponse.devices.also { deviceInfo ->
            parent.viewModel.devicesLiveData.update(deviceInfo)
            // The list is full when total equals the returned count, for example total 3 with 3
            // devices.
            if (deviceResponse.total == deviceInfo.size) {
                // No free slot and this device is not registered: let the user replace one
                if (!deviceInfo.map { it.id }.contains(PrefsStore.deviceId)) {
                    parent.viewModel.navDestinationId.update(deviceResponse.total)
                    parent.viewModel.navigate(R.id.changeDeviceFragment)
                }
            } else {
                // Free slot left: register this device if it is not listed yet
                if (!deviceInfo.map { it.id }.contains(PrefsStore.deviceId)) {
                    val viewModel = parent.viewModel
                    val request = POST(
                        "users/device",
                        listOf(
                            "device_id" to PrefsStore.deviceId,
                            "device_name" to PrefsStore.deviceName
                        )
                    )
                    viewModel.viewModelScope.launch {
                        // The empty callbacks mean only the shared success and error side effects
                        // run after registration.
                        deviceAuthCoroutine2(viewModel, request, {}, {}, AppDispatchers)
                    }
                }
            }
        }
    }
}
