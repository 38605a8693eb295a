/*
 * Binds a device list item: a card root and one text view that shows the bound Device's name.
 * setDevice or setVariable stores the device and marks bit 0x1, and executeBindings writes
 * device.name into the text view whenever that bit or the initial bit 0x2 is set. No observable
 * fields are tracked, so later changes inside a Device object reach the view only when setDevice
 * is called again.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.data.model.Device;
import com.google.android.material.card.MaterialCardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.box.tv.digital.BR;

public class DeviceItemBindingImpl2 extends DeviceInfoBinding {

    // views
    public final MaterialCardView mboundView0;
    public final TextView mboundView1;

    public DeviceItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so only the two tagged views are found: slot 0 for the card and
        // slot 1 for the text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private DeviceItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Starting with bit 0x2 makes the first pass write the name even if no device was ever
            // set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDevice(Device Device) {
        this.device = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Device device = this.device;
        String deviceName = null;

        // 0x3 fires on a new device (0x1) or on the initial or invalidate bit (0x2); a null device
        // leaves deviceName null, which clears the text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (device != null) {
                    // read device.name
                    deviceName = device.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, deviceName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.device is accepted; returning false tells the caller this layout has no variable
        // with that id.
        if (BR.device == variableId) {
            setDevice((Device) variable);
            return true;
        }
        return false;
    }
}
