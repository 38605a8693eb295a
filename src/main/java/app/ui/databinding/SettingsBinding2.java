/*
 * Binds a settings screen to a SettingsViewModel. Seven views get ClickCallback listeners with
 * source ids 1 to 7, and notificationSwitch is bound both ways to settingEnabled. dirtyFlags uses
 * 0x1 for the settingEnabled slot, 0x2 for a new view model and 0x4 for a full rebind, and
 * executeBindings snapshots and clears these bits under the lock. onClick dispatches on the source
 * id to navigation, to storing the switch state and applying it to Firebase Analytics, or to a
 * delete-account alert.
 */
package app.ui.databinding;

import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.box.tv.digital.R;
import com.box.tv.digital.ui.base.BaseViewModel;
import com.box.tv.digital.ui.tv.more.settings.SettingsViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.binding.callback.ClickCallback;
import app.tv.settings.DeleteAccountAction;
import app.model.AppSession;
import app.model.dialog.AlertData;
import app.prefs.PrefsStore;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.box.tv.digital.BR;

public class SettingsBinding2 extends SettingsBinding implements ClickCallback.ClickHandler {
    /**
     * Fires on each checked-state change of notificationSwitch and writes the state into
     * settingEnabled, dropping it when the view model or field is null. A CompoundButton runs its
     * checked-change listener before its click listener, so case 6 of onClick reads the new state.
     */
    public InverseBindingListener notificationSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean sendData = notificationSwitch.isChecked();
            SettingsViewModel settingsViewModel = viewModel;
            boolean settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
            if (settingsViewModelJavaLangObjectNull) {

                MutableLiveData<Boolean> settingsViewModelSettingEnabled = settingsViewModel.settingEnabled;
                boolean settingsViewModelSettingEnabledJavaLangObjectNull = (settingsViewModelSettingEnabled) != (null);
                if (settingsViewModelSettingEnabledJavaLangObjectNull) {

                    settingsViewModelSettingEnabled.setValue(sendData);
                }
            }
        }
    };
    /**
     * Places views that carry no binding tag at indices 8 to 13 of the 14-slot bindings array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tvTitle, 8);
        viewIdMap.put(R.id.guidelineStart, 9);
        viewIdMap.put(R.id.guidelineEnd, 10);
        viewIdMap.put(R.id.tvLngName, 11);
        viewIdMap.put(R.id.space, 12);
        viewIdMap.put(R.id.tvDelDescr, 13);
    }
    public final View.OnClickListener languageClickListener;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener changeEmailClickListener;
    public final View.OnClickListener personalDataClickListener;
    public final View.OnClickListener logoutClickListener;
    public final View.OnClickListener deleteAccountClickListener;
    public final View.OnClickListener changePasswordClickListener;
    public final View.OnClickListener notificationClickListener;
    /**
     * Pending bits: 0x1 for settingEnabled (slot 0), 0x2 for a new view model and 0x4 for a full
     * rebind.
     */
    public long dirtyFlags;

    public SettingsBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, null, viewIdMap));
    }

    /**
     * The 1 passed up is the single LiveData slot, settingEnabled.
     */
    private SettingsBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (MaterialButton)bindings[1], (Guideline)bindings[10], (Guideline)bindings[9], (SwitchMaterial)bindings[6], (Space)bindings[12], (TextView)bindings[5], (TextView)bindings[4], (TextView)bindings[7], (TextView)bindings[13], (TextView)bindings[2], (TextView)bindings[11], (TextView)bindings[3], (TextView)bindings[8]);
        dirtyFlags = -1l;

        this.actionButton.setTag(null);
        this.footerText.setTag(null);
        this.notificationSwitch.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.summaryText.setTag(null);
        this.titleText.setTag(null);
        this.versionText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each source id selects an onClick branch: 1 goes back, 2 opens language, 3 opens
        // personal data, 4 opens change password, 5 opens change email, 6 stores the notification
        // setting and 7 asks about account deletion.
        languageClickListener = new ClickCallback(this, 2);
        notificationClickListener = new ClickCallback(this, 6);
        changeEmailClickListener = new ClickCallback(this, 5);
        personalDataClickListener = new ClickCallback(this, 3);
        logoutClickListener = new ClickCallback(this, 1);
        deleteAccountClickListener = new ClickCallback(this, 7);
        changePasswordClickListener = new ClickCallback(this, 4);

        synchronized(this) {

            // Starts with only the full-rebind bit, so the first pass attaches the listeners and
            // reads settingEnabled.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Only variation 0 marks bit 0x1; returning true lets the base class schedule a rebind.
     */
    private boolean onChangeViewModelSettingEnabled(MutableLiveData<Boolean> value, int variation) {

        if(variation != 0) {

            return false;
        }
        synchronized(this) {

            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {

            if(dirtyFlags != 0) {

                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int varId, Object value, int variation) {

        if(varId == 0) {

            return onChangeViewModelSettingEnabled((MutableLiveData<Boolean>)value, variation);
        }
        return false;
    }

    /**
     * A new model sets 0x2, which lies inside the 0x7 mask, so the next pass re-registers
     * settingEnabled against it.
     */
    @Override
    public void setViewModel(SettingsViewModel aViewModel) {

        this.viewModel = aViewModel;
        synchronized(this) {

            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {

        long flags = 0;
        synchronized(this) {

            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        SettingsViewModel viewModel = this.viewModel;
        Boolean valueOfEnabled = false;
        LiveData<Boolean> viewModelOfEnabled = null;
        Boolean viewModelOfEnabledValue = null;

        // Any of the three bits re-registers slot 0 and reads settingEnabled; safeUnbox turns a
        // null or missing value into false, so the switch then shows off.
        if((flags & 0x7L) != 0) {


                if(viewModel != null) {

                    viewModelOfEnabled = viewModel.settingEnabled;
                }
                updateLiveDataRegistration(0, viewModelOfEnabled);


                boolean loggedInResultJavaLangObjectNull = (viewModelOfEnabled) != (null);
                if(loggedInResultJavaLangObjectNull) {

                    viewModelOfEnabledValue = viewModelOfEnabled.getValue();
                }
                valueOfEnabled = safeUnbox(viewModelOfEnabledValue);
        }
        // Listeners are attached only on a full rebind. Each view gets the callback whose id picks
        // its onClick branch; for example, actionButton gets id 1 and navigates back.
        if((flags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(logoutClickListener);
            this.footerText.setOnClickListener(languageClickListener);
            this.notificationSwitch.setOnClickListener(notificationClickListener);
            CompoundButton switchButton = this.notificationSwitch;
            InverseBindingListener listener = notificationSwitchListener;
            if (listener == null) {
                switchButton.setOnCheckedChangeListener(null);
            } else {
                // setListeners installs a checked-change listener that calls
                // notificationSwitchListener.
                CompoundButtonBindingAdapter.setListeners(switchButton, null, listener);
            }
            this.subtitleText.setOnClickListener(changePasswordClickListener);
            this.summaryText.setOnClickListener(deleteAccountClickListener);
            this.titleText.setOnClickListener(changeEmailClickListener);
            this.versionText.setOnClickListener(personalDataClickListener);
        }
        if((flags & 0x7L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.notificationSwitch, valueOfEnabled);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        // Each branch does nothing when the view model is null.
        switch(sourceId) {

            case 2: {

                BaseViewModel viewModel = this.viewModel;
                boolean loggedInResultJavaLangObjectNull = (viewModel) != (null);
                if(loggedInResultJavaLangObjectNull) {

                    viewModel.navigate(R.id.languageFragmentSet);
                }
                break;
            }
            case 6: {

                SettingsViewModel viewModel = this.viewModel;
                boolean loggedInResultJavaLangObjectNull = (viewModel) != (null);
                if(loggedInResultJavaLangObjectNull) {

                    // Reads the value the inverse listener has just stored; a null value makes
                    // checkNotNull throw.
                    Object value = viewModel.settingEnabled.getValue();
                    Intrinsics.checkNotNull(value);
                    boolean booleanValue = (Boolean) value;
                    SharedPreferences prefs = PrefsStore.prefs;
                    // An uninitialised PrefsStore.prefs or AppSession.firebaseAnalytics throws
                    // UninitializedPropertyAccessException instead of skipping the update.
                    if(prefs == null) {

                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean(PrefsStore.keys.sendData, booleanValue);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the read below already sees the new value.
                    editor.apply();
                    FirebaseAnalytics analytics = AppSession.firebaseAnalytics;
                    if(analytics == null) {

                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    // pass the stored setting on to Firebase Analytics
                    boolean enabled = PrefsStore.INSTANCE.isSendDataEnabled();
                    Boolean enabledValue = enabled;
                    analytics.setAnalyticsCollectionEnabled(enabledValue);
                }
                break;
            }
            case 5: {

                BaseViewModel viewModel = this.viewModel;
                boolean loggedInResultJavaLangObjectNull = (viewModel) != (null);
                if(loggedInResultJavaLangObjectNull) {

                    viewModel.navigate(R.id.changeEmailFragment);
                }
                break;
            }
            case 1: {

                BaseViewModel viewModel = this.viewModel;
                boolean loggedInResultJavaLangObjectNull = (viewModel) != (null);
                if(loggedInResultJavaLangObjectNull) {

                    viewModel.navigateBack();
                }
                break;
            }
            case 3: {

                BaseViewModel viewModel = this.viewModel;
                boolean loggedInResultJavaLangObjectNull = (viewModel) != (null);
                if(loggedInResultJavaLangObjectNull) {

                    viewModel.navigate(R.id.personalDataFragment);
                }
                break;
            }
            case 7: {

                SettingsViewModel viewModel = this.viewModel;
                boolean loggedInResultJavaLangObjectNull = (viewModel) != (null);
                if(loggedInResultJavaLangObjectNull) {

                    // Builds the confirmation alert from the title, message, icon, ok and cancel
                    // resources, with a DeleteAccountAction attached; this branch only shows the
                    // alert.
                    Integer titleRes = R.string.del_acc_title;
                    Integer messageRes = R.string.del_acc_message;
                    Integer iconRes = R.drawable.ic_alert;
                    Integer cancelRes = R.string.cancel;
                    Integer okRes = R.string.ok;
                    DeleteAccountAction action = new DeleteAccountAction(viewModel);
                    viewModel.showAlert(new AlertData(titleRes, null, messageRes, null, iconRes, null, false, okRes, null, action,
                            cancelRes, null, null));
                }
                break;
            }
            case 4: {

                BaseViewModel viewModel = this.viewModel;
                boolean loggedInResultJavaLangObjectNull = (viewModel) != (null);
                if(loggedInResultJavaLangObjectNull) {

                    viewModel.navigate(R.id.changePasswordFragment);
                }
                break;
            }
        }
    }

    /**
     * Replaces the pending bits with 0x4, which lies inside the 0x7 mask, so the next pass also
     * refreshes the switch.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    /**
     * Accepts only BR.viewModel; any other id returns false, and a value of the wrong type fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
            return true;
        }
        return false;
    }
}
