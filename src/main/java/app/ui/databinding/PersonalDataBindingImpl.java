/*
 * Binds the personal-data layout to its view model with two-way first-name and last-name fields
 * and a submit button whose enabled state follows a LiveData, and routes taps either to going back
 * or to sending a user update. The constructor maps 14 views, installs two text watchers, sets the
 * full-refresh bit and requests a rebind. executeBindings consumes the dirty bits, re-registers
 * the three LiveData observers and writes their values into the views. onFieldChange turns a
 * LiveData change into one bit, and onCallbackClick handles the ClickCallback ids. All reads and
 * writes of dirtyFlags happen under synchronized(this).
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.box.tv.digital.R;
import com.box.tv.digital.ui.base.BaseViewModel;
import com.box.tv.digital.ui.tv.more.settings.personal_data.PersonalDataViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.callback.ClickCallback;
import app.network.AppDispatchers;
import unnamed.PersonalDataResponseAction;
import app.changeemail.verify.EmptyResponseCoroutine;
import app.util.fragment.FragmentUtils;
import support.utils.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import app.util.LiveDataExt;
import com.github.kittinunf.fuel.FuelKt;
import com.github.kittinunf.fuel.core.Method;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.box.tv.digital.BR;

public class PersonalDataBindingImpl extends AbstractPersonalDataBinding implements ClickCallback.ClickHandler {

    // Index of each id-only view in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 13 follow the root, the two buttons and the two name fields in slots 0 to 4,
        // which gives the 14 slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvSubtitle, 8);
        sViewsWithIds.put(R.id.tvPersonalData, 9);
        sViewsWithIds.put(R.id.tlName, 10);
        sViewsWithIds.put(R.id.tlSurname, 11);
        sViewsWithIds.put(R.id.space, 12);
        sViewsWithIds.put(R.id.guideline, 13);
    }

    /**
     * This is slot 0 of the mapped views, the root of the layout.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Both listeners call back into onCallbackClick through ClickCallback; submit carries id 2 and
     * cancel carries id 1.
     */
    public final View.OnClickListener callbackSubmit;

    public final View.OnClickListener callbackCancel;

    /**
     * Each watcher writes its field's text into the matching LiveData (firstName or lastName)
     * after every edit, and skips the write when the model or that LiveData is null.
     */
    public InverseBindingListener nameWatcher;
    public InverseBindingListener surnameWatcher;
    /**
     * The bits are: 1 for lastName, 2 for firstName, 4 for canSubmit, 8 for viewModel, and 16 for
     * a full refresh from the constructor or invalidateAll.
     */
    public long dirtyFlags;

    public PersonalDataBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Locates 14 views. Tagged ones land in slots 0 to 4 and id-only ones at the indexes from
        // sViewsWithIds; the array is then passed to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, sViewsWithIds));
    }

    private PersonalDataBindingImpl(DataBindingComponent bindingComponent, View view, Object[] viewBindings) {
        // Slot 1 is cancel, 4 is submit, 2 is the first name and 3 is the surname, while 10 and 11
        // are their layouts. The 3 is the count of observed LiveData fields.
        super(bindingComponent, view, 3, (MaterialButton) viewBindings[1], (MaterialButton) viewBindings[4], (TextInputEditText) viewBindings[2], (TextInputEditText) viewBindings[3], (FrameLayout) viewBindings[5], (Guideline) viewBindings[13], (ImageView) viewBindings[6], (Space) viewBindings[12], (TextInputLayout) viewBindings[10], (TextInputLayout) viewBindings[11], (TextView) viewBindings[9], (TextView) viewBindings[8], (TextView) viewBindings[7]);
        this.nameWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(inputName);
                PersonalDataViewModel viewModel = PersonalDataBindingImpl.this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    MutableLiveData<String> liveData = viewModel.firstName;
                    if ((liveData != null ? 1 : 0) != 0) {
                        liveData.setValue(textString);
                    }
                }
            }
        };
        this.surnameWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(inputSurname);
                PersonalDataViewModel viewModel = PersonalDataBindingImpl.this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    MutableLiveData<String> liveData = viewModel.lastName;
                    if ((liveData != null ? 1 : 0) != 0) {
                        liveData.setValue(textString);
                    }
                }
            }
        };
        // Replaced with 16 below before requestRebind, so the first pass runs every section
        // because each mask includes 16.
        this.dirtyFlags = -1L;
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.buttonCancel.setTag(null);
        this.buttonSubmit.setTag(null);
        this.inputName.setTag(null);
        this.inputSurname.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) viewBindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // Registers this binding on the root view so that DataBindingUtil.getBinding can look it
        // up.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.callbackSubmit = new ClickCallback(this, 2);
        this.callbackCancel = new ClickCallback(this, 1);
        synchronized (this) {
            this.dirtyFlags = 16;
        } 
        // Schedules the first executeBindings, which attaches both watchers and the click
        // listeners and loads the current names.
        requestRebind();
    }

    @Override
    public final void onCallbackClick(int callbackId, View view) {
        // Id 1 (cancel) goes to the else branch and id 2 (submit) sends the update; other ids, or
        // a tap with no view model, do nothing.
        if (callbackId != 1) {
            if (callbackId == 2) {
                PersonalDataViewModel viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    // No check is made on the names here. canSubmit is set to false before
                    // anything else, which disables buttonSubmit on the next rebind through bit 4.
                    LiveDataExt.update(viewModel.canSubmit, Boolean.FALSE);
                    // Resolves the repository before building the update request
                    viewModel.repository.getValue();
                    // Both values are read at tap time, so the request carries whatever the
                    // watchers last copied from the fields.
                    String name = (String) FragmentUtils.requireLiveDataValue(viewModel.firstName, "name.value!!");
                    String surname = (String) FragmentUtils.requireLiveDataValue(viewModel.lastName, "surname.value!!");
                    // Launches in the view model's scope with no extra context and the default
                    // start mode. The request is a Fuel POST upload to users/update carrying
                    // firstname and lastname pairs, and the two PersonalDataResponseAction
                    // instances are tagged 0 and 1.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmptyResponseCoroutine(viewModel, FuelKt.httpUpload("users/update", (java.util.List) CollectionsKt.listOf(new Pair[]{new Pair<>("firstname", name), new Pair<>("lastname", surname)}), Method.POST), new PersonalDataResponseAction(0, viewModel), new PersonalDataResponseAction(1, viewModel), AppDispatchers.INSTANCE));
                }
            }
        } else {
            // Cancel only asks the view model to navigate back.
            BaseViewModel viewModel = this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                viewModel.navigateBack();
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        String inputName = null;
        String inputSurname = null;
        boolean value = false;
        // Reading and zeroing the flags together under the lock means edits made during this pass
        // set new bits and trigger another rebind instead of being dropped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        } 
        PersonalDataViewModel viewModel = this.viewModel;
        // Mask 31 is all five bits, and each inner mask is 16|8 plus one field's bit. For example,
        // editing the first name sets 2 through onFieldChange; here 2&26 is nonzero but 2&25 and
        // 2&28 are zero, so only inputName is refreshed.
        if ((31 & flags) != 0) {
            LiveData liveData = null;
            if ((flags & 25) != 0) {
                if (viewModel != null) {
                    liveData = viewModel.lastName;
                }
                // Moves observer slot 0 onto the current lastName; passing null only removes the
                // previous registration.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    inputSurname = (String) liveData.getValue();
                }
            }
            if ((flags & 26) != 0) {
                liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.firstName;
                }
                // Observer slot 1 follows firstName, which is why a firstName change arrives in
                // onFieldChange as localFieldId 1.
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    inputName = (String) liveData.getValue();
                }
            }
            if ((flags & 28) != 0) {
                liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.canSubmit;
                }
                updateLiveDataRegistration(2, liveData);
                Boolean enabled = null;
                if (liveData != null) {
                    enabled = (Boolean) liveData.getValue();
                }
                // safeUnbox maps a null Boolean to false, so the submit button stays disabled
                // until canSubmit holds true.
                value = ViewDataBinding.safeUnbox(enabled);
            }
        } 
        // Watchers and click listeners are attached only when bit 16 is set, so a new view model
        // does not attach them a second time.
        if ((flags & 16) != 0) {
            this.buttonCancel.setOnClickListener(this.callbackCancel);
            this.buttonSubmit.setOnClickListener(this.callbackSubmit);
            TextViewBindingAdapter.setTextWatcher(this.inputName, null, null, null, this.nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.inputSurname, null, null, null, this.surnameWatcher);
        }
        if ((flags & 28) != 0) {
            this.buttonSubmit.setEnabled(value);
        }
        if ((flags & 26) != 0) {
            // TextViewBindingAdapter.setText does nothing when the text is unchanged, so the value
            // a watcher just wrote back does not reset the cursor.
            TextViewBindingAdapter.setText(this.inputName, inputName);
        }
        if ((flags & 25) != 0) {
            // The surname uses bit 1, so a lastName change refreshes this field alone.
            TextViewBindingAdapter.setText(this.inputSurname, inputSurname);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including between setViewModel and the next
            // executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    // Marks the binding dirty when one of the observed LiveData fields changes
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 (lastName) maps to bit 1, slot 1 (firstName) to bit 2 and slot 2 (canSubmit) to
        // bit 4. Only fieldId 0 counts; anything else returns false and sets nothing.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
            if (localFieldId != 2) {
                return false;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PersonalDataViewModel personalDataViewModel) {
        this.viewModel = personalDataViewModel;
        synchronized (this) {
            // Bit 8 makes the next pass reread and re-register all three LiveData fields from the
            // new model.
            this.dirtyFlags |= 8;
        } 
        // Tells any listeners on BR.viewModel about the new model; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 16 rather than ORing it, because that single bit already selects every
            // section of executeBindings.
            dirtyFlags = 16;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is handled; other ids return false so the caller can tell the variable
        // is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((PersonalDataViewModel) variable);
            return true;
        }
        return false;
    }
}
