/*
 * A callback that accepts a DeviceResponse and ignores it.
 */
package app.auth

import com.box.tv.digital.data.model.DeviceResponse

object IgnoreDeviceResponse : (DeviceResponse) -> Unit {
    override fun invoke(deviceResponse: DeviceResponse) {
    }
}
