package tv.devices.ui

import com.box.tv.digital.data.model.Device
import com.box.tv.digital.ui.tv.TvViewModel

/**
 * Stores the tapped device even when it was deselected; selected is forwarded to loadingState.
 */
class TvDeviceSelectedReference(private val model: TvViewModel) :
    (Boolean, Device) -> Unit{
    override fun invoke(selected: Boolean, item: Device) {
        model.device = item
        model.loadingState.toggleOn(selected)
    }
}
