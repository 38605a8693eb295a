/*
 * Binds the email activation screen to TvActivateEmailViewModel in both directions. Typing in
 * etEmail runs memailTextWatcher, which writes into vm.email. Changes to the observed vm.email and
 * vm.isEmailValid LiveData set bits in mDirtyFlags through onFieldChange and request a rebind.
 * executeBindings then copies only the dirty values into etEmail's text and btConfirm's enabled
 * state. Both buttons reach _internalCallbackOnClick through ClickCallback objects carrying source
 * ids 1 and 2, and the constructor ends with invalidateAll so the first pass attaches listeners
 * and reads every value.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.box.tv.digital.BR;
import com.box.tv.digital.R;
import app.network.AppDispatchers;
import com.box.tv.digital.ui.base.BaseViewModel;
import app.tv.settings.verify.VerifyEmailCoroutine;
import app.tv.settings.verify.VerifyEmailRequests;
import com.box.tv.digital.ui.tv.more.settings.activate_email.TvActivateEmailViewModel;

import unnamed.ActivateEmailAction;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.LiveDataExt;
import app.util.fragment.FragmentUtils;
import com.github.kittinunf.fuel.core.Request;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class ActivateEmailFragmentBindingImpl extends ActivateEmailFragmentBinding implements app.binding.callback.ClickCallback.ClickHandler {

    // ********** Listener *************
    public InverseBindingListener memailTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the field's text into vm.email on each edit once the first pass has installed
            // the watcher; nothing is written while no view model or email LiveData is bound. The
            // write comes back through slot 1 and setText, which leaves the view alone when the
            // text is unchanged.
            String email = TextViewBindingAdapter.getTextString(ActivateEmailFragmentBindingImpl.this.etEmail);
            TvActivateEmailViewModel vm = ActivateEmailFragmentBindingImpl.this.mViewModel;
            if ((0 != (vm != null ? 1 : 0))) { 
                MutableLiveData<String> vmemail = vm.email; // live data 
                if ((0 != (vmemail == null ? 0 : 1))) { 
                    vmemail.setValue(email);
                }
            }
        }
    };

    /**
     * Layout id map
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Lists the eight views found by id, in slots 4 to 11. The root (slot 0), btCancel (1),
        // etEmail (2) and btConfirm (3) are found by their binding tags, which covers all twelve
        // slots given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray(8);
        sViewsWithIds.put(R.id.frameLayout, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvSubtitle, 7);
        sViewsWithIds.put(R.id.tvPersonalData, 8);
        sViewsWithIds.put(R.id.tlEmail, 9);
        sViewsWithIds.put(R.id.space, 10);
        sViewsWithIds.put(R.id.guideline, 11);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The first pass sets listener1 on btConfirm and listener0 on btCancel; their source ids, 2
     * and 1, select the case in _internalCallbackOnClick.
     */
    public final View.OnClickListener listener1;
    public final View.OnClickListener listener0;

    /**
     * Dirty flag
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * constructor
     */
    public ActivateEmailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root's view tree once and fills a twelve-slot array, by tag and by the ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivateEmailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the number of observed fields, matching local ids 0 (vm.isEmailValid) and 1
        // (vm.email) in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Space) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views, then tags the root with this
        // binding so the binding can be looked up from the view.
        this.btCancel.setTag(null);
        this.btConfirm.setTag(null);
        this.etEmail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.listener1 = new app.binding.callback.ClickCallback(this, 2);
        this.listener0 = new app.binding.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 on its own selects every block in
                // executeBindings, because each mask there (0xd, 0xe, 0x8) contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id that setViewModel reports through notifyPropertyChanged
        if (BR.viewModel == variableId) {
            setViewModel((com.box.tv.digital.ui.tv.more.settings.activate_email.TvActivateEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TvActivateEmailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read both LiveData fields from the new view model and
            // move the observers to them. A null view model leaves etEmail empty and btConfirm
            // disabled, since safeUnbox turns a missing Boolean into false.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids are the slots passed to updateLiveDataRegistration in
                // executeBindings; any other id returns false.
                return onChangeViewModelIsEmailValid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmailValid(LiveData<java.lang.Boolean> ViewModelIsEmailValid, int fieldId) {
        // fieldId 0 is what LiveData observers report, so each change sets bit 0x1 and returns
        // true to ask for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailGetValue = null;
        boolean viewModelIsEmailValid = false;
        com.box.tv.digital.ui.tv.more.settings.activate_email.TvActivateEmailViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd means initial binding, view model or isEmailValid. For example, a lone
            // email edit gives flags 0x2, which skips this block and leaves btConfirm untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read vm.isEmailValid
                    LiveData viewModelIsEmailValidLiveData = viewModel != null ? viewModel.isEmailValid : null;
                    // Re-registering moves the slot 0 observer onto the current view model's
                    // LiveData and drops the previous one.
                    updateLiveDataRegistration(0, viewModelIsEmailValidLiveData);
                    viewModelIsEmailValid = safeUnbox(viewModelIsEmailValidLiveData != null ? (java.lang.Boolean) viewModelIsEmailValidLiveData.getValue() : null);
            }
            // Mask 0xe means initial binding, view model or email, so a change in validity alone
            // does not rewrite the text field.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read vm.email
                    LiveData viewModelEmail = viewModel != null ? viewModel.email : null;
                    updateLiveDataRegistration(1, viewModelEmail);
                    viewModelEmailGetValue = viewModelEmail != null ? (java.lang.String) viewModelEmail.getValue() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners and the text watcher are attached only on passes that carry bit 0x8, which
            // only invalidateAll sets.
            this.btCancel.setOnClickListener(this.listener0);
            this.btConfirm.setOnClickListener(this.listener1);
            TextViewBindingAdapter.setTextWatcher(this.etEmail, null, null, null, memailTextWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.btConfirm.setEnabled(viewModelIsEmailValid);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.etEmail, viewModelEmailGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.box.tv.digital.ui.tv.more.settings.activate_email.TvActivateEmailViewModel viewModel = mViewModel;
        // vm != null
        boolean viewModelJavaLangObjectNull = false;
        // vm != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Source id 2 comes from btConfirm and id 1 from btCancel; with no view model bound, a
            // click does nothing.
            switch(sourceId) {
                case 2: {
                    // vm
                    com.box.tv.digital.ui.tv.more.settings.activate_email.TvActivateEmailViewModel viewModel_1 = mViewModel;
                    // vm != null
                    boolean viewModelJavaLangObjectNull_1 = false;
                    // vm != null
                    viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                    if (viewModelJavaLangObjectNull_1) {


                        // Hands FALSE for isEmailValid to LiveDataExt.update before the request is
                        // built. Because slot 0 observes isEmailValid, any value it takes reaches
                        // btConfirm.setEnabled on the next rebind.
                        LiveDataExt.update(viewModel_1.isEmailValid, java.lang.Boolean.FALSE);
                        // Builds the request from vm.email's current value, using the repository's
                        // value cast to VerifyEmailRequests. It is then launched as a
                        // VerifyEmailCoroutine in the view model's scope with default start,
                        // together with ActivateEmailAction 0 and 1 (held as onSuccess and
                        // onError) and AppDispatchers.
                        Request activateEmailCall = ((VerifyEmailRequests) viewModel_1.repository.getValue())
                                .buildVerifyEmailRequest((java.lang.String) FragmentUtils.requireLiveDataValue(viewModel_1.email, "email.value!!"));
                        ActivateEmailAction onSuccess = new ActivateEmailAction(0, viewModel_1);
                        ActivateEmailAction onError = new ActivateEmailAction(1, viewModel_1);
                        AppDispatchers defaultCallback = AppDispatchers.INSTANCE;
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel_1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new VerifyEmailCoroutine(viewModel_1, activateEmailCall, onSuccess, onError, defaultCallback));
                    }
                    break;
                }
                case 1: {
                    // vm
                    BaseViewModel viewModel_0 = mViewModel;
                    // vm != null
                    boolean viewModelJavaLangObjectNull_0 = false;
                    // vm != null
                    viewModelJavaLangObjectNull_0 = (viewModel_0) != (null);
                    if (viewModelJavaLangObjectNull_0) {


                        // Cancel only calls navigateBack, reached through BaseViewModel.
                        viewModel_0.navigateBack();
                    }
                    break;
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.isEmailValid
        flag 1 (0x2L): vm.email
        flag 2 (0x4L): vm
        flag 3 (0x8L): initial binding
    flag mapping end*/
    //end
}
