/*
 * Base class for the personal-data screen binding. It extends ViewDataBinding, keeps typed
 * references to the cancel and submit buttons and to the first-name and last-name fields, and
 * holds the view model that a subclass supplies through setViewModel.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.ui.tv.more.settings.personal_data.PersonalDataViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractPersonalDataBinding extends ViewDataBinding {

    public final MaterialButton buttonCancel;

    public final MaterialButton buttonSubmit;

    public final TextInputEditText inputName;

    public final TextInputEditText inputSurname;

    /**
     * This field starts as null. The subclass's setViewModel assigns it, marks it dirty and
     * requests a rebind, so the fields and the submit button refresh from the new model.
     */
    public PersonalDataViewModel viewModel;

    /**
     * The binding component, root view and observed-field count are passed to ViewDataBinding. The
     * two text-input layouts, the frame, guideline, image, space and text views are accepted in
     * the signature but not stored.
     */
    public AbstractPersonalDataBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton buttonCancel
            , MaterialButton buttonSubmit
            , TextInputEditText inputName
            , TextInputEditText inputSurname
            , FrameLayout frameLayout
            , Guideline guideline
            , ImageView imageView
            , Space space
            , TextInputLayout tlName
            , TextInputLayout tlSurname
            , TextView tvPersonalData
            , TextView tvSubtitle
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonSubmit = buttonSubmit;
        this.inputName = inputName;
        this.inputSurname = inputSurname;
    }

    public abstract void setViewModel(PersonalDataViewModel viewModel);

}
