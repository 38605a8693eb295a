package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.data.model.VodItem;
import com.google.android.material.card.MaterialCardView;

/**
 * Shows a VodItem's image in the card. It observes no LiveData, so only setVodItem triggers a
 * refresh.
 */
public class VodCardBinding extends AbstractVodItemBinding {

    /**
     * Bit 1 marks a new VodItem and bit 2 the first pass. The constructor replaces -1 with 2.
     */
    public long mDirtyFlags = -1L;
    public final MaterialCardView mboundView0;
    public final AppCompatImageView mboundView1;

    public VodCardBinding(i0.k.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 2, null));
    }

    private VodCardBinding(i0.k.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        MaterialCardView card = (MaterialCardView) bindings[0];
        this.mboundView0 = card;
        card.setTag(null);
        AppCompatImageView image = (AppCompatImageView) bindings[1];
        this.mboundView1 = image;
        image.setTag(null);
        root.setTag(i0.k.k.a.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.o();
    }

    @Override
    public void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String imageUrl = null;
        VodItem vodItem = this.mVodItem;
        // 3 covers both bits. With no VodItem, the image still gets a null URL instead of being
        // skipped.
        long changed = dirtyFlags & 3L;
        if (changed != 0L && vodItem != null) {
            imageUrl = vodItem.imageUrl;
        }

        if (changed != 0L) {
            i0.v.t.g1(this.mboundView1, imageUrl);
        }
    }

    @Override
    public boolean h() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * There are no observed fields (local field count 0), so no change is ever handled here.
     */
    @Override
    public boolean l(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVodItem(VodItem vodItem) {
        this.mVodItem = vodItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.d(10);
        super.o();
    }
}
