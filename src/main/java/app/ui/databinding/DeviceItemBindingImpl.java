/*
 * Shows one Device in a card: the card's checked state follows isSelected and the text view shows
 * the name. setDevice sets bit 0x1, and construction and invalidateAll set 0x2. Either bit, seen
 * through the 0x3 mask, rebinds both views in one pass. Setting a null device unchecks the card
 * and binds null text.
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

public class DeviceItemBindingImpl extends DeviceItemBinding {

    /**
     * Starts at -1 until the constructor sets it to 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    public final TextView mboundView1;

    public DeviceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the card at 0, which is also the root, and the name text at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private DeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            );
        this.cardView.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // These defaults are what a null device binds: unchecked and null text.
        boolean deviceIsChecked = false;
        Device device = mDevice;
        String deviceDeviceName = null;
        long deviceFlags = dirtyFlags & 0x3L;
        // Fields are read only when a bit is set and a device exists; otherwise the defaults above
        // stand.
        if (deviceFlags != 0L && device != null) {
            deviceIsChecked = device.isSelected;
            deviceDeviceName = device.name;
        }
        // batch finished
        if (deviceFlags != 0L) {
            MaterialCardView checkedCard = this.cardView;
            // deviceIsChecked is a primitive, so the boxed value is never null and setChecked runs
            // on every refresh. For example, a device with isSelected true checks the card.
            Boolean checked = deviceIsChecked;
            if (checked != null) {
                checkedCard.setChecked(checked);
            }
            // The name goes to the untagged text view in slot 1; a null device passes null.
            TextViewBindingAdapter.setText(this.mboundView1, deviceDeviceName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setDevice(Device device) {
        this.mDevice = device;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the device id is accepted; any other id returns false.
        if (BR.device == variableId) {
            setDevice((Device) variable);
            return true;
        }
        return false;
    }
}
