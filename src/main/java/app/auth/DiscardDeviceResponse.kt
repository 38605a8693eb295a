/*
 * Takes a DeviceResponse and does nothing with it.
 */
package app.auth

import com.box.tv.digital.data.model.DeviceResponse

object DiscardDeviceResponse : (DeviceResponse) -> Unit {
    override fun invoke(deviceResponse: DeviceResponse) {
    }
}
