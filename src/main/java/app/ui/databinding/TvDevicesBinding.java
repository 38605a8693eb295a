/*
 * Binds a device-limit screen to a TvViewModel. It shows a title with the allowed device count, an
 * action button whose enabled state follows the model, and a second button that leads to login.
 * Four dirty bits mark the two observed LiveData slots, a new model and a full bind;
 * executeBindings clears them under the lock and updates only the matching views. Clicks arrive in
 * onClick, where the action button disables itself and starts a device-change POST through
 * deviceAuthCoroutine in the model's scope.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.Device;
import com.box.tv.digital.ui.tv.TvViewModel;
import com.google.android.material.button.MaterialButton;

import app.network.AppDispatchers;
import app.prefs.PrefsStore;
import app.binding.callback.ClickCallback;
import app.auth.DeviceAuthRetryCoroutineKt;
import app.auth.DiscardDeviceResponse;
import app.auth.ShowChannelsHandler;
import app.auth.TvService;
import app.util.LiveDataExt;
import support.utils.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import com.github.kittinunf.fuel.FuelKt;
import com.github.kittinunf.fuel.core.Method;
import com.github.kittinunf.fuel.core.Request;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import com.box.tv.digital.BR;

public class TvDevicesBinding extends TvBinding implements ClickCallback.ClickHandler {

    /**
     * Maps layout ids to bindings slots 4 to 9 for views located by id; slots 0 to 3 are located
     * by tag.
     */
    public static final SparseIntArray DEVICE_VIEW_IDS = new SparseIntArray();
    /**
     * Bit 1 is addNewDeviceButtonClickable, 2 is devicesAllowed, 4 a new view model, and 8 a full
     * bind that also attaches the click listeners. The -1 start marks everything until the
     * constructor sets 8.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener loginClickListener;
    public final View.OnClickListener changeDeviceClickListener;

    static {
        DEVICE_VIEW_IDS.put(R.id.guideline, 4);
        DEVICE_VIEW_IDS.put(R.id.imageView2, 5);
        DEVICE_VIEW_IDS.put(R.id.btnUsedDev, 6);
        DEVICE_VIEW_IDS.put(R.id.textView3, 7);
        DEVICE_VIEW_IDS.put(R.id.textView2, 8);
        DEVICE_VIEW_IDS.put(R.id.rvDevices, 9);
    }

    public TvDevicesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, DEVICE_VIEW_IDS));
    }

    // receives the mapped layout views so they can be handed to the superclass
    private TvDevicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots. Of the ten mapped views, only the root
        // layout is kept here; the rest go to the superclass in its parameter order.
        super(bindingComponent, root, 2, (MaterialButton) bindings[1], (MaterialButton) bindings[2],
                (TextView) bindings[6], (Guideline) bindings[4], (ImageView) bindings[5],
                (RecyclerView) bindings[9], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[3]);
        this.secondaryButton.setTag(null);
        this.actionButton.setTag(null);
        ConstraintLayout v3 = (ConstraintLayout) bindings[0];
        this.mboundView0 = v3;
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        //callbacks
        loginClickListener = new ClickCallback(this, 1);
        // The ids 1 and 2 let onClick tell the login button from the device-change button.
        changeDeviceClickListener = new ClickCallback(this, 2);

        // The first bind is requested with bit 8 only, which passes every mask below.
        synchronized (this) { this.dirtyFlags = 8L; }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object inst, int fieldProperty) {
        boolean result = false;
        // Only property id 0, the LiveData value, sets a bit; returning true makes the base class
        // schedule a rebind.
        switch (fieldId) {
            case 0:
                LiveData addNewDeviceButtonClickable = (LiveData) inst;
                if (fieldProperty == 0) {
                    synchronized (this) { this.dirtyFlags = this.dirtyFlags |= 1L; }
                    result = true;
                }
                break;
            case 1:
                LiveData devicesAllowed = (LiveData) inst;
                if (fieldProperty == 0) {
                    synchronized (this) { this.dirtyFlags = this.dirtyFlags |= 2L; }
                    result = true;
                }
                break;
        }
        return result;
    }

    @Override
    public void setViewModel(TvViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 4 makes both slots re-read and re-register from the new model.
        synchronized (this) { this.dirtyFlags = this.dirtyFlags |= 4L; }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TvViewModel viewModel = this.viewModel;
        boolean addNewDeviceButtonClickableZ = false;
        Integer devicesAllowedZ = null;
        String allowDevicesQuantity = null;

        // 0xd is slot 0's bit plus 4 and 8; 0xe is slot 1's bit plus 4 and 8.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData addNewDeviceButtonClickable;
                if (viewModel != null) {
                    addNewDeviceButtonClickable = viewModel.addNewDeviceButtonClickable;
                } else {
                    addNewDeviceButtonClickable = null;
                }
                updateLiveDataRegistration(0, addNewDeviceButtonClickable);

                addNewDeviceButtonClickableZ = ViewDataBinding.safeUnbox(addNewDeviceButtonClickable != null ? (Boolean) addNewDeviceButtonClickable.getValue() : null);
            } else {
                addNewDeviceButtonClickableZ = false;
            }

            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData devicesAllowed;
                if (viewModel != null) {
                    devicesAllowed = viewModel.devicesAllowed;
                } else {
                    devicesAllowed = null;
                }
                updateLiveDataRegistration(1, devicesAllowed);

                if (devicesAllowed != null) {
                    devicesAllowedZ = (Integer) devicesAllowed.getValue();
                }
                // Before a view model or a count is there, the count is unboxed as 0.
                devicesAllowedZ = ViewDataBinding.safeUnbox(devicesAllowedZ);
                this.titleText.getResources().getQuantityString(R.plurals.subscription_allows_devices, devicesAllowedZ.intValue(), devicesAllowedZ);
                // For example, a count of 3 selects the locale's plural form for 3 and formats 3
                // into it; a missing count is formatted with 0.
                allowDevicesQuantity = this.titleText.getResources().getQuantityString(R.plurals.subscription_allows_devices, devicesAllowedZ.intValue(), devicesAllowedZ);
            }
        }

        // Attached only on a full bind: secondaryButton gets id 1 and actionButton gets id 2.
        if ((dirtyFlags & 8L) != 0L) {
            this.secondaryButton.setOnClickListener(loginClickListener);
            this.actionButton.setOnClickListener(changeDeviceClickListener);
        }

        if ((dirtyFlags & 0xdL) != 0L) {
            // The button's enabled state follows addNewDeviceButtonClickable, which onClick clears
            // when the button is pressed.
            this.actionButton.setEnabled(addNewDeviceButtonClickableZ);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            BindingAdapters.applyText(this.titleText, allowDevicesQuantity);
        }
    }

    @Override
    public final void onClick(int index, View view) {
        // Index 1 opens the login destination and index 2 starts the device change; with no view
        // model, either click does nothing.
        switch(index) {
            case 1: {
                TvViewModel callback0 = this.viewModel;
                boolean javaLangObjectNotNull1 = (callback0 != null);
                if (javaLangObjectNotNull1) {
                    callback0.navigate(R.id.action_changeDeviceFragment_to_loginActivityFromDevices);
                }
                break;
            }
            case 2: {
                TvViewModel viewModel2 = this.viewModel;
                boolean javaLangObjectNotNull4 = (viewModel2 != null);
                if (javaLangObjectNotNull4) {
                    // Clearing the flag first sets bit 1, so the action button is disabled on the
                    // next bind.
                    LiveDataExt.update(viewModel2.addNewDeviceButtonClickable, Boolean.FALSE);
                    TvService service = viewModel2.getService();
                    Device device = viewModel2.device;
                    // checkNotNull throws if no current device is set, and a null service ends the
                    // click with a NullPointerException; both happen before any request is built.
                    Intrinsics.checkNotNull(device);
                    if (service == null) {
                        throw null;
                    }
                    // The four form fields pair the model's current device id and name with this
                    // device's id and model from PrefsStore.
                    Pair[] params = new Pair[4];
                    String deviceId = device.id;
                    params[0] = new Pair<>("device_id", deviceId);
                    String deviceName = device.name;
                    params[1] = new Pair<>("device_name", deviceName);
                    String newDeviceId = PrefsStore.INSTANCE.getDeviceId();
                    params[2] = new Pair<>("new_device_id", newDeviceId);
                    String newDeviceName = PrefsStore.INSTANCE.getDeviceModel();
                    params[3] = new Pair<>("new_device_name", newDeviceName);
                    Request request = FuelKt.httpUpload("users/device-change", (java.util.List) CollectionsKt.listOf(params), Method.POST);
                    ShowChannelsHandler onSuccess = new ShowChannelsHandler(viewModel2);
                    DiscardDeviceResponse onFailure = DiscardDeviceResponse.INSTANCE;
                    AppDispatchers dispatchers = AppDispatchers.INSTANCE;
                    // Starts at once in viewModelScope, passing the request, success handler,
                    // shared failure instance and dispatchers to deviceAuthCoroutine; the
                    // coroutine is cancelled when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> DeviceAuthRetryCoroutineKt.deviceAuthCoroutine((CoroutineScope) scope, viewModel2, request, onSuccess, onFailure, dispatchers, continuation));
                }
            }
            break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is waiting for executeBindings.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Returns to bit 8 alone, which reruns every view step and re-attaches the listeners.
            dirtyFlags = 8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable other than viewModel is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((TvViewModel) variable);
            return true;
        }
        return false;
    }
}
