/*
 * Binds one VodItem's image into a card, with two dirty bits. setVodItem stores the item and sets
 * bit 1, while the constructor and invalidateAll set bit 2. executeBindings loads the item's
 * imageUrl into the card's image view whenever either bit is set. There are zero local fields, so
 * no LiveData is observed and onFieldChange never asks for a rebind.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.data.model.VodItem;
import com.google.android.material.card.MaterialCardView;
import support.utils.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import com.box.tv.digital.BR;

public class VodCardBinding extends AbstractVodItemBinding {

    public long mDirtyFlags = -1L;
    public final MaterialCardView mboundView0;
    public final AppCompatImageView mboundView1;

    public VodCardBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the size of the bindings array, holding the card at index 0 and the image at index
        // 1. The null id map means there are no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private VodCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        MaterialCardView card = (MaterialCardView) bindings[0];
        this.mboundView0 = card;
        card.setTag(null);
        AppCompatImageView image = (AppCompatImageView) bindings[1];
        this.mboundView1 = image;
        image.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String imageUrl = null;
        VodItem vodItem = this.mVodItem;
        // Mask 3 is 1 | 2. With vodItem null the image is still loaded, with a null URL rather
        // than skipped, so clearing the item also reaches loadImage.
        long changed = dirtyFlags & 3L;
        if (changed != 0L && vodItem != null) {
            imageUrl = vodItem.imageUrl;
        }

        if (changed != 0L) {
            BindingAdapters.loadImage(this.mboundView1, imageUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observers.
        return false;
    }

    @Override
    public void setVodItem(VodItem vodItem) {
        this.mVodItem = vodItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.vodItem);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies mask 3, so this forces the image to reload on the next pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.vodItem == variableId) {
            setVodItem((VodItem) variable);
            return true;
        }
        return false;
    }
}
