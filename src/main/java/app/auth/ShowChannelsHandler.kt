/*
 * On a successful device reply, makes the add-new-device button clickable again, stores the
 * returned devices and opens the channels screen. Navigation runs only after both updates.
 */
package app.auth

import app.util.update
import com.box.tv.digital.R
import com.box.tv.digital.data.model.DeviceResponse
import com.box.tv.digital.ui.tv.TvViewModel

class ShowChannelsHandler(private val viewModel: TvViewModel) : (DeviceResponse) -> Unit {
    override fun invoke(deviceResponse: DeviceResponse) {
        viewModel.addNewDeviceButtonClickable.update(true)
        // The reply lists the devices after the registration or replacement.
        viewModel.devicesLiveData.update(deviceResponse.devices)
        viewModel.navigate(R.id.channelsFragment)
    }
}
