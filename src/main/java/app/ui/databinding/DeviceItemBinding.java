/*
 * Base binding for a device list item: it holds the item's card view and the Device variable,
 * which a subclass stores through setDevice.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DeviceItemBinding extends ViewDataBinding {
    // fields
    public final com.google.android.material.card.MaterialCardView cardView;
    // variables
    public com.box.tv.digital.data.model.Device mDevice;

    public DeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.card.MaterialCardView cardView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
    public abstract void setDevice(com.box.tv.digital.data.model.Device Device);
}
