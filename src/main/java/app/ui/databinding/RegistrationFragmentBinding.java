/*
 * Binds a RegistrationViewModel to the first registration step in both directions. Five LiveData
 * values are observed as slots 0 to 4: the client type mapped to a button id, surname, birth date,
 * first name and isFirstStepValid. onFieldChange sets matching dirty bits, and executeBindings
 * copies the dirty values into the toggle group, the two text inputs, the birth-date button and
 * the next button. Typing flows back through two watchers, and checking a citizenship button
 * writes clientType through onCheckedChanged. The next button navigates to the password step
 * through onClick. All callbacks return early while mViewModel is null.
 */
package app.ui.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.binding.callback.ClickCallback;
import app.binding.callback.OnCheckedChangeCallback;
import app.registration.verify.CitizenshipButtonMapper;
import app.model.ClientType;

import com.box.tv.digital.R;
import com.box.tv.digital.ui.registration.RegistrationViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.LiveDataExt;
import support.utils.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import com.box.tv.digital.BR;

public class RegistrationFragmentBinding extends RegistrationBinding3 implements ClickCallback.ClickHandler, OnCheckedChangeCallback.Listener {

    /**
     * Fills bindings slots 8 to 16. Slots 0 to 7 hold the root and the views with binding
     * expressions, which are located by tag.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.btnClose, 8);
        viewIdMap.put(R.id.tvTitle, 9);
        viewIdMap.put(R.id.tvSubtitle, 10);
        viewIdMap.put(R.id.tvPersonalData, 11);
        viewIdMap.put(R.id.tlName, 12);
        viewIdMap.put(R.id.tlSurname, 13);
        viewIdMap.put(R.id.tvCitizenship, 14);
        viewIdMap.put(R.id.space, 15);
        viewIdMap.put(R.id.guideline, 16);
    }

    public final View.OnClickListener submitClickListener;
    public final OnCheckedChangeCallback otherCheckedListener;
    public final OnCheckedChangeCallback armCheckedListener;
    /**
     * Bits are 0x1 mapped client type, 0x2 surname, 0x4 birth date, 0x8 first name, 0x10
     * isFirstStepValid, 0x20 new view model and 0x40 full rebind. Each value mask pairs one value
     * bit with 0x20 and 0x40: 0x61, 0x62, 0x64, 0x68 and 0x70.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    /**
     * The view held in emailInput carries the first name. Its text is written to
     * viewModel.firstName, and executeBindings writes firstName back into it.
     */
    public InverseBindingListener firstNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(RegistrationFragmentBinding.this.emailInput);
            RegistrationViewModel viewModel = RegistrationFragmentBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> firstName = viewModel.firstName;
                if (firstName != null) {
                    firstName.setValue(text);
                }
            }
        }
    };
    /**
     * Likewise, passwordInput carries the surname, tied to viewModel.surname in both directions.
     */
    public InverseBindingListener surnameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(RegistrationFragmentBinding.this.passwordInput);
            RegistrationViewModel viewModel = RegistrationFragmentBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> surname = viewModel.surname;
                if (surname != null) {
                    surname.setValue(text);
                }
            }
        }
    };

    public RegistrationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 17 slots: 0 the root, 1 and 2 the text inputs, 3 to 7 the buttons and the
        // toggle group, and 8 to 16 from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIdMap));
    }
    private RegistrationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the observed slots 0 to 4 in executeBindings.
        super(bindingComponent, root, 5, (MaterialButton) bindings[5], (MaterialButton) bindings[3], (MaterialButton) bindings[8], (MaterialButton) bindings[7], (MaterialButton) bindings[6], (MaterialButtonToggleGroup) bindings[4], (TextInputEditText) bindings[1], (TextInputEditText) bindings[2], (Guideline) bindings[16], (Space) bindings[15], (TextInputLayout) bindings[12], (TextInputLayout) bindings[13], (TextView) bindings[14], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[9]);
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.buttonFour.setTag(null);
        this.toggleGroup.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.submitClickListener = new ClickCallback(this, 3);
        // Checked-change ids 1 and 2 select ARM and OTHER in onCheckedChanged, and click id 3 goes
        // to onClick.
        this.armCheckedListener = new OnCheckedChangeCallback(this, 1);
        this.otherCheckedListener = new OnCheckedChangeCallback(this, 2);
        synchronized(this) {
            // 0x40 alone makes the first pass install listeners and reread every value, since each
            // mask includes 0x40.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are taken and cleared under the lock, so bits set during this pass trigger
            // another one.
            this.dirtyFlags = 0L;
        }
        RegistrationViewModel viewModel = this.mViewModel;
        Integer checkedButtonId;
        String surname;
        Date birthDate;
        String firstName;
        boolean nextEnabled;
        if ((dirtyFlags & 0x7FL) != 0L) {
            // A new Transformations.map LiveData is built on each such pass from the current
            // clientType and CitizenshipButtonMapper. updateLiveDataRegistration moves slot 0 onto
            // it, so bit 0x1 is raised by the mapped LiveData rather than by clientType itself.
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData checkedIdData;
                if (viewModel != null) {
                    checkedIdData = Transformations.map(viewModel.clientType, new CitizenshipButtonMapper()::apply);
                } else {
                    checkedIdData = null;
                }
                updateLiveDataRegistration(0, checkedIdData);
                if (checkedIdData != null) {
                    checkedButtonId = (Integer) checkedIdData.getValue();
                } else {
                    checkedButtonId = null;
                }
            } else {
                checkedButtonId = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData surnameData;
                if (viewModel != null) {
                    surnameData = viewModel.surname;
                } else {
                    surnameData = null;
                }
                updateLiveDataRegistration(1, surnameData);
                if (surnameData != null) {
                    surname = (String) surnameData.getValue();
                } else {
                    surname = null;
                }
            } else {
                surname = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData birthDateData;
                if (viewModel != null) {
                    birthDateData = viewModel.birthDate;
                } else {
                    birthDateData = null;
                }
                updateLiveDataRegistration(2, birthDateData);
                if (birthDateData != null) {
                    birthDate = (Date) birthDateData.getValue();
                } else {
                    birthDate = null;
                }
            } else {
                birthDate = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData firstNameData;
                if (viewModel != null) {
                    firstNameData = viewModel.firstName;
                } else {
                    firstNameData = null;
                }
                updateLiveDataRegistration(3, firstNameData);
                if (firstNameData != null) {
                    firstName = (String) firstNameData.getValue();
                } else {
                    firstName = null;
                }
            } else {
                firstName = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData canContinueData;
                if (viewModel != null) {
                    canContinueData = viewModel.isFirstStepValid;
                } else {
                    canContinueData = null;
                }
                updateLiveDataRegistration(4, canContinueData);
                // A null model or value yields false, which leaves the next button disabled.
                nextEnabled = ViewDataBinding.safeUnbox(canContinueData != null ? (Boolean) canContinueData.getValue() : null);
            } else {
                nextEnabled = false;
            }
        } else {
            checkedButtonId = null;
            birthDate = null;
            surname = null;
            firstName = null;
            nextEnabled = false;
        }
        // On a full rebind only, buttonOne reports id 1, buttonFour reports id 2, buttonThree
        // clicks reach onClick, and both watchers are attached.
        if ((dirtyFlags & 0x40L) != 0L) {
            BindingAdapters.setOnCheckedChange(this.buttonOne, this.armCheckedListener);
            this.buttonThree.setOnClickListener(this.submitClickListener);
            BindingAdapters.setOnCheckedChange(this.buttonFour, this.otherCheckedListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.firstNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.surnameWatcher);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            final Button buttonTwo = this.buttonTwo;
            // With a date, the button shows it formatted and switches to the primary text color.
            // Without one, it shows the birthday string and keeps its current color.
            if (birthDate != null) {
                buttonTwo.setText(BindingAdapters.formatDate(birthDate));
                final Resources resources = buttonTwo.getResources();
                final Context context = buttonTwo.getContext();
                buttonTwo.setTextColor(resources.getColor(R.color.textColorPrimary, context.getTheme()));
            }
            else {
                buttonTwo.setText(R.string.birthday);
            }
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            this.buttonThree.setEnabled(nextEnabled);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            final MaterialButtonToggleGroup toggleGroup = this.toggleGroup;
            // A null id leaves the group's current selection as it is.
            if (checkedButtonId != null) {
                toggleGroup.check(checkedButtonId.intValue());
            }
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, firstName);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, surname);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Slot n in 0 to 4 sets bit 1 << n (0x1 to 0x10) and returns true when fieldId is 0. Any other
     * slot or field id returns false.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        if (fieldId == 0) {
                            synchronized(this) {
                                this.dirtyFlags |= 0x10L;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    if (fieldId == 0) {
                        synchronized(this) {
                            this.dirtyFlags |= 0x8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    // Checking a citizenship button selects its client type; unchecking the selected one clears it
    @Override
    public final void onCheckedChanged(final int n, final boolean b) {
        // Unchecking clears clientType only when that button's type is the current one. Example:
        // with ARM selected, the user picks OTHER. If OTHER's true arrives first, clientType
        // becomes OTHER and ARM's false then finds OTHER and does nothing. If ARM's false comes
        // first, it clears to null and OTHER's true then sets OTHER. Either order ends at OTHER.
        if (n != 1) {
            if (n == 2) {
                final RegistrationViewModel mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    final ClientType other = ClientType.OTHER;
                    if (b) {
                        LiveDataExt.update(mViewModel.clientType, other);
                    }
                    else if (other == mViewModel.clientType.getValue()) {
                        LiveDataExt.update(mViewModel.clientType, null);
                    }
                }
            }
        }
        else {
            final RegistrationViewModel mViewModel2 = this.mViewModel;
            if (mViewModel2 != null) {
                final ClientType arm = ClientType.ARM;
                if (b) {
                    LiveDataExt.update(mViewModel2.clientType, arm);
                }
                else if (arm == mViewModel2.clientType.getValue()) {
                    LiveDataExt.update(mViewModel2.clientType, null);
                }
            }
        }
    }

    @Override
    public final void onClick(final int n, final View view) {
        // The id is not checked, so any click routed here navigates. The only click callback
        // created here uses id 3.
        final RegistrationViewModel mViewModel = this.mViewModel;
        if (mViewModel != null) {
            mViewModel.navigate(R.id.registrationPasswordFragment);
        }
    }

    @Override
    public void setViewModel(final RegistrationViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized(this) {
            // 0x20 makes the next pass reread and re-register all five LiveData of the new model,
            // without reinstalling listeners.
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40 rather than OR-ing, since 0x40 alone already covers every value.
            dirtyFlags = 64L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((RegistrationViewModel) variable);
            return true;
        }
        return false;
    }
}
