/*
 * Binds the TV "more" screen to two view models. TvViewModel supplies the user and device-list
 * LiveData, which executeBindings turns into header visibility, login, id, full name and a device
 * count. MoreViewModel is read only when one of seven clickable views is pressed; onClick then
 * sends it to a navigation destination or to logout. Dirty bits 1 and 2 are the user and device
 * LiveData slots, 4 is a new TvViewModel, 8 is a new MoreViewModel and 16 is a full rebind that
 * also attaches the click listeners. Setters and onFieldChange only set bits and request a rebind.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.User;
import com.box.tv.digital.ui.base.BaseViewModel;
import com.box.tv.digital.ui.tv.TvViewModel;
import com.box.tv.digital.ui.tv.more.MoreViewModel;

import java.util.List;

import app.binding.callback.ClickCallback;
import app.model.RegistrationType;
import androidx.databinding.adapters.TextViewBindingAdapter;
import support.utils.BindingAdapters;
import com.box.tv.digital.BR;

/**
 * Implements ClickCallback.Listener so that all seven callbacks, built with ids 1 to 7, arrive in
 * onClick.
 */
public class MoreBinding extends TvMoreBinding implements ClickCallback.Listener
{
    /**
     * Gives the two guidelines, which have no binding expressions, slots 12 and 13 in the mapped
     * bindings array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The id each callback is built with, not the number in its field name, picks the onClick
     * branch; for example, mCallback31 gets id 6 and is set on mboundView10.
     */
    public final View.OnClickListener mCallback31;
    public final View.OnClickListener mCallback32;
    public final View.OnClickListener mCallback33;
    public final View.OnClickListener mCallback34;
    public final View.OnClickListener mCallback35;
    public final View.OnClickListener mCallback36;
    public final View.OnClickListener mCallback37;
    /**
     * Replaced with 16 in the constructor before any bind.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    /**
     * Root-level TextViews with no base-class field: mboundView6 shows the device count, and 7 to
     * 11 take click listeners.
     */
    public final TextView mboundView10;
    public final TextView mboundView11;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public final TextView mboundView9;

    static {
        viewIdMap.put(R.id.guideline2, 12);
        viewIdMap.put(R.id.guideline3, 13);
    }

    public MoreBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 14 slots: tagged views at 0 to 11 and the guidelines at 12 and 13.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIdMap));
    }

    private MoreBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 2 covers the user and device LiveData slots; the casts must
        // follow the slot order mapBindings used.
        super(bindingComponent, view, 2, (TextView)bindings[4], (Guideline)bindings[12], (Guideline)bindings[13], (LinearLayout)bindings[5], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[1]);
        this.headerText.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView)bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView)bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView6 = (TextView)bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView)bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView)bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView)bindings[9];
        this.mboundView9.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        this.actionText.setTag(null);
        // Storing the binding on the root view lets it be looked up from that view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id to action: 1 headerText to activate email, 2 container to devices, 3 mboundView7 to
        // settings, 4 mboundView8 to about, 5 mboundView9 to terms, 6 mboundView10 to contact us,
        // 7 mboundView11 to logout.
        this.mCallback31 = new ClickCallback(this, 6);
        this.mCallback32 = new ClickCallback(this, 4);
        this.mCallback33 = new ClickCallback(this, 2);
        this.mCallback34 = new ClickCallback(this, 1);
        this.mCallback35 = new ClickCallback(this, 7);
        this.mCallback36 = new ClickCallback(this, 5);
        this.mCallback37 = new ClickCallback(this, 3);
        synchronized (this) {
            // 16 alone makes the first pass run every section and attach the listeners.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    /**
     * Each case reads moreViewModel at click time and does nothing while it is null; any id
     * outside 1 to 7 returns at once.
     */
    @Override
    public final void onClick(int callbackId, View view) {
        BaseViewModel baseViewModel;
        BaseViewModel activateEmailViewModel;
        boolean missing;
        switch (callbackId) {
            default: {
                return;
            }
            // Id 7 is the only branch that calls logout instead of navigate.
            case 7: {
                MoreViewModel moreViewModel = this.moreViewModel;
                if (moreViewModel == null) {
                    return;
                }
                moreViewModel.logout();
                return;
            }
            case 6: {
                baseViewModel = this.moreViewModel;
                missing = baseViewModel == null;
                if (missing) {
                    return;
                }
                baseViewModel.navigate(R.id.contactUsFragment);
                return;
            }
            case 5: {
                baseViewModel = this.moreViewModel;
                missing = baseViewModel == null;
                if (missing) {
                    return;
                }
                baseViewModel.navigate(R.id.termsFragmentTv);
                return;
            }
            case 4: {
                baseViewModel = this.moreViewModel;
                missing = baseViewModel == null;
                if (missing) {
                    return;
                }
                baseViewModel.navigate(R.id.aboutAppFragment);
                return;
            }
            case 3: {
                baseViewModel = this.moreViewModel;
                missing = baseViewModel == null;
                if (missing) {
                    return;
                }
                baseViewModel.navigate(R.id.settingsFragment);
                return;
            }
            case 2: {
                baseViewModel = this.moreViewModel;
                missing = baseViewModel == null;
                if (missing) {
                    return;
                }
                baseViewModel.navigate(R.id.devicesFragment);
                return;
            }
            // Id 1 has no return of its own: it leaves the switch and reaches the shared null
            // check and navigation below, which no other case reaches.
            case 1: {
                activateEmailViewModel = this.moreViewModel;
                missing = activateEmailViewModel == null;
            }
        }
        if (missing) {
            return;
        }
        activateEmailViewModel.navigate(R.id.tvActivateEmailFragment);
    }

    /**
     * 23 is 16 + 4 + 2 + 1; 21 limits the user section to bits 16, 4 and 1, and 22 limits the
     * device section to 16, 4 and 2. Bit 8, a new MoreViewModel, appears in none of these masks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only tvViewModel feeds the views; moreViewModel is used only in onClick.
        TvViewModel tvViewModel = this.tvViewModel;
        boolean isPhone = false;
        String fullName;
        String idText;
        String deviceCountText;
        String login;
        if ((dirtyFlags & 23L) != 0L) {
            if ((dirtyFlags & 21L) != 0L) {
                LiveData<User> userLiveData = tvViewModel != null ? tvViewModel.userLiveData : null;
                this.updateLiveDataRegistration(0, userLiveData);
                User user = userLiveData != null ? userLiveData.getValue() : null;
                int userId;
                // With no user, the id text is still built from 0, and the login and full name
                // stay null.
                if (user != null) {
                    userId = user.id;
                    login = user.login;
                    // Example: first name X and last name Y give "X Y" for actionText.
                    fullName = user.firstName + " " + user.lastName;
                    // isPhone is true only for RegistrationType.PHONE, so any other type, or no
                    // user, passes false for headerText.
                    if (user.registrationType == RegistrationType.PHONE) {
                        isPhone = true;
                    } else {
                        isPhone = false;
                    }
                } else {
                    isPhone = false;
                    userId = 0;
                    fullName = null;
                    login = null;
                }
                idText = this.footerText.getResources().getString(R.string.id, Integer.valueOf(userId));
            } else {
                isPhone = false;
                idText = null;
                fullName = null;
                login = null;
            }
            if ((dirtyFlags & 22L) != 0L) {
                LiveData<? extends List<?>> devicesLiveData = tvViewModel != null ? tvViewModel.devicesLiveData : null;
                this.updateLiveDataRegistration(1, devicesLiveData);
                List<?> devices = devicesLiveData != null ? devicesLiveData.getValue() : null;
                // A null list counts as 0 devices; for example, 3 devices select the plural form
                // for 3 and format 3 into it.
                int size = devices != null ? devices.size() : 0;
                this.mboundView6.getResources().getQuantityString(R.plurals.device_count, size, Integer.valueOf(size));
                deviceCountText = this.mboundView6.getResources().getQuantityString(R.plurals.device_count, size, Integer.valueOf(size));
            } else {
                deviceCountText = null;
            }
        } else {
            deviceCountText = null;
            idText = null;
            fullName = null;
            login = null;
        }
        // Bit 16 only: the listeners are attached on the first bind and after invalidateAll.
        if ((16L & dirtyFlags) != 0L) {
            this.headerText.setOnClickListener(this.mCallback34);
            this.container.setOnClickListener(this.mCallback33);
            this.mboundView10.setOnClickListener(this.mCallback31);
            this.mboundView11.setOnClickListener(this.mCallback35);
            this.mboundView7.setOnClickListener(this.mCallback37);
            this.mboundView8.setOnClickListener(this.mCallback32);
            this.mboundView9.setOnClickListener(this.mCallback36);
        }
        // These four views share mask 21 because all of them derive from the user value.
        if ((21L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.headerText, isPhone);
            TextViewBindingAdapter.setText(this.subtitleText, login);
            TextViewBindingAdapter.setText(this.footerText, idText);
            TextViewBindingAdapter.setText(this.actionText, fullName);
        }
        if ((dirtyFlags & 22L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, deviceCountText);
        }
    }

    /**
     * Reads the flags under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.mDirtyFlags != 0L;
            return pending;
        }
    }

    /**
     * Slot 0 (user) sets bit 1 and slot 1 (devices) sets bit 2, but only for fieldId 0; any other
     * slot or field returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            boolean allFields = fieldId == 0;
            if (allFields) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
            return false;
        }
        boolean allFields = fieldId == 0;
        if (allFields) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 matches no section of executeBindings, so a new MoreViewModel changes no view; onClick
     * picks it up on the next press.
     */
    @Override
    public void setMoreViewModel(MoreViewModel moreViewModel) {
        this.moreViewModel = moreViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Bit 4 is in both masks 21 and 22, so both LiveData slots are re-read and re-registered
     * against the new view model.
     */
    @Override
    public void setTvViewModel(TvViewModel tvViewModel) {
        this.tvViewModel = tvViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * 16 is in every mask here, so assigning it covers any bits already pending.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }
    /**
     * BR.tvViewModel goes to setTvViewModel and BR.viewModel to setMoreViewModel; any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.tvViewModel == variableId) {
            setTvViewModel((TvViewModel) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setMoreViewModel((MoreViewModel) variable);
            return true;
        }
        return false;
    }
}
