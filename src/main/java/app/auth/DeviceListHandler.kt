package app.auth

import androidx.lifecycle.viewModelScope
import app.prefs.PrefsStore
import app.network.AppDispatchers
import app.util.update
import com.box.tv.digital.R
import com.box.tv.digital.data.model.DeviceResponse
import com.github.kittinunf.fuel.httpUpload
import kotlinx.coroutines.launch

/**
 * Publishes the device list. When this device is not listed, it either opens the replace screen if
 * no slot is free or registers the device if one is.
 */
class DeviceListHandler(private val parent: RegisterDeviceAction) : (DeviceResponse) -> Unit {
    override fun invoke(deviceResponse: DeviceResponse) {
        deviceResponse.devices.also { deviceInfo ->
            parent.viewModel.devicesLiveData.update(deviceInfo)
            parent.viewModel.devicesAllowed.update(deviceResponse.deviceLimit)
            // A registered device goes on to the channels.
            if (deviceInfo.map { it.id }.contains(PrefsStore.getDeviceId())) return parent.viewModel.navigate(R.id.channelsFragment)
            // The list is full when it holds deviceLimit devices or more, for example a limit of 3 with 3
            // devices.
            if (deviceInfo.size >= deviceResponse.deviceLimit) {
                // No free slot and this device is not registered: let the user replace one
                if (!deviceInfo.map { it.id }.contains(PrefsStore.getDeviceId())) {
                    parent.viewModel.navigate(R.id.changeDeviceFragment)
                }
            } else {
                // Free slot left: register this device if it is not listed yet
                if (!deviceInfo.map { it.id }.contains(PrefsStore.getDeviceId())) {
                    val viewModel = parent.viewModel
                    val request = "users/device".httpUpload(
                        listOf(
                            "device_id" to PrefsStore.getDeviceId(),
                            "device_name" to PrefsStore.getDeviceModel()
                        )
                    )
                    viewModel.viewModelScope.launch {
                        // Once registered it goes on to the channels; an error only runs the
                        // shared side effects.
                        deviceAuthCoroutine2(viewModel, request, ShowChannelsHandler(viewModel), {}, AppDispatchers)
                    }
                }
            }
        }
    }
}
