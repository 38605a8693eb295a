package tv.devices.ui

import app.util.update
import com.box.tv.digital.data.model.Device
import com.box.tv.digital.ui.tv.TvViewModel

/**
 * Stores the tapped device even when it was deselected; selected is forwarded to
 * addNewDeviceButtonClickable.
 */
class TvDeviceSelectedReference(private val model: TvViewModel) :
    (Boolean, Device) -> Unit{
    override fun invoke(selected: Boolean, item: Device) {
        model.device = item
        model.addNewDeviceButtonClickable.update(selected)
    }
}
