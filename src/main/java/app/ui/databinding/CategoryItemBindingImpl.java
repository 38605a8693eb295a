/*
 * Binds one category to a card view: the card's checked state, an image loaded from the category's
 * image URL, and a title picked by the language saved in preferences. setCategory stores the
 * model, sets the dirty bit and schedules a rebind. executeBindings later takes and clears the
 * dirty mask under the lock and pushes the values to the three views. No observable fields are
 * tracked, so changes inside a category object only reach the views after setCategory or
 * invalidateAll runs again.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.data.model.Category;
import com.google.android.material.card.MaterialCardView;

import kotlin.NoWhenBranchMatchedException;

import app.prefs.PrefsStore;
import androidx.databinding.adapters.TextViewBindingAdapter;
import support.utils.BindingAdapters;
import com.box.tv.digital.BR;

public class CategoryItemBindingImpl extends CategoryItemBinding {

    // 0x1: category, 0x2: initial bind
    public long mDirtyFlags = -1;

    public final AppCompatImageView imageView;
    public final TextView titleTextView;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that no tracked field changed; the constructor
        // registers zero local fields.
        return false;
    }

    public CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: the card at index 0, the image at 1 and the title
        // at 2, as the private constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
        );
        // The tags used by mapBindings to find each view are cleared once the view has been taken
        // from the array.
        cardView.setTag(null);
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleTextView = (TextView) bindings[2];
        this.titleTextView.setTag(null);
        // Storing this binding on the root under the dataBinding id lets the framework find it
        // again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Only the initial-bind bit is set, but it falls inside the 0x3 mask in
            // executeBindings. The first pass therefore writes all three views even before any
            // category is set.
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
    public void setCategory(Category Category) {
        // The field is written before the flag, so the next executeBindings reads the new
        // category.
        this.category = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // id of the category variable
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String categoryMainImageUrl = null;
        boolean categoryMainIsSelected = false;
        String categoryTitleTempLanguageMap = null;
        Category category = this.category;

        // Either bit triggers a full read. With a null category the locals keep null, false and
        // null, so the card is unchecked, the image adapter gets a null URL and the title text is
        // cleared.
        if ((dirtyFlags & 0x3L) != 0 && category != null) {
            // read category.mainImageUrl
            categoryMainImageUrl = category.getImage();

            // title in the language chosen in the preferences
            switch (PrefsStore.INSTANCE.getTempLanguage().ordinal()) {
                case 0: {
                    categoryTitleTempLanguageMap = category.getNameEn();
                    break;
                }
                case 1: {
                    categoryTitleTempLanguageMap = category.getNameRu();
                    break;
                }
                case 2: {
                    categoryTitleTempLanguageMap = category.getName();
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // read category.isSelected
            categoryMainIsSelected = category.getChecked();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            MaterialCardView card = this.cardView;
            // The boxed value comes from a primitive and is never null, so setChecked runs on
            // every pass that gets here.
            Boolean checked = categoryMainIsSelected;
            if (checked != null) {
                card.setChecked(checked);
            }

            BindingAdapters.loadImage(this.imageView, categoryMainImageUrl, false);
            TextViewBindingAdapter.setText(this.titleTextView, categoryTitleTempLanguageMap);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with the initial-bind bit and drops any pending category bit. Both
            // bits pass the same 0x3 test, so a full rebind follows either way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the category id is handled; any other id returns false to report it unhandled. An
        // object of the wrong type for this id fails at the cast.
        if (BR.category == variableId) {
            setCategory((Category) variable);
            return true;
        }
        return false;
    }
}
