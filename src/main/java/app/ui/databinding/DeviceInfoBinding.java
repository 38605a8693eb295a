/*
 * Base binding for a device details layout with no view fields. It holds two Device fields,
 * mDevice and device, which this class never assigns.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DeviceInfoBinding extends ViewDataBinding {
    // variables
    public com.box.tv.digital.data.model.Device mDevice;
    public com.box.tv.digital.data.model.Device device;

    public DeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setDevice(com.box.tv.digital.data.model.Device Device);
}
