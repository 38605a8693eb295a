package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.data.model.Device;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds one Device row. Bit 0x1 marks a new device and 0x2 the initial bind. Nothing is watched,
 * so l() always returns false.
 */
public class DeviceItemBindingImpl extends DeviceItemBinding {

    public long mDirtyFlags = -1L;
    // views
    public final TextView mboundView1;

    public DeviceItemBindingImpl(i0.k.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 2, null));
    }

    private DeviceItemBindingImpl(i0.k.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            );
        this.cardView.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(i0.k.k.a.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        o();
    }

    @Override
    public void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean deviceIsChecked = false;
        Device device = mDevice;
        String deviceDeviceName = null;
        long deviceFlags = dirtyFlags & 0x3L;
        // With no device, the name stays null and the card ends up unchecked.
        if (deviceFlags != 0L && device != null) {
            deviceIsChecked = device.isChecked;
            deviceDeviceName = device.deviceName;
        }
        // batch finished
        if (deviceFlags != 0L) {
            MaterialCardView checkedCard = this.cardView;
            // Boxed from a primitive, so this value is never null here.
            Boolean checked = deviceIsChecked;
            if (checked != null) {
                checkedCard.setChecked(checked);
            }
            h0.a.a.a.a.b0(this.mboundView1, deviceDeviceName);
        }
    }

    @Override
    public boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setDevice(Device device) {
        // Any device set here marks 0x1 and rewrites both the checked state and the name.
        this.mDevice = device;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        d(3);
        super.o();
    }

    @Override
    public boolean l(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
