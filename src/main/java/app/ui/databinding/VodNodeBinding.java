/*
 * Binds one VodSingleNode to a card that shows its banner image, its duration as elapsed time and
 * its localized name. Setting item marks bit 0x1 and a full rebind marks 0x2; executeBindings
 * takes both under the lock and rewrites all three views on either one. No LiveData is observed,
 * so onFieldChange never asks for a rebind.
 */
package app.ui.databinding;

import android.text.format.DateUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.VodSingleNode;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kotlin.text.StringsKt;
import support.utils.BindingAdapters;
import com.box.tv.digital.BR;

public class VodNodeBinding extends VodDetailBinding {
    /**
     * imageView4 carries no binding tag and sits at index 4 of the five-slot bindings array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.imageView4, 4);
    }
    public final MaterialCardView cardView;
    public long dirtyFlags;

    public VodNodeBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdMap));
    }

    private VodNodeBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The 0 passed up means no LiveData slots are observed.
        super(component, view, 0, (ImageView)bindings[4], (ImageView)bindings[1], (TextView)bindings[3], (MaterialTextView)bindings[2]);
        dirtyFlags = -1l;

        this.imageView.setTag(null);
        this.cardView = (MaterialCardView)bindings[0];
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        synchronized(this) {

            // Starts with the full-rebind bit, so the first pass binds the views even before an
            // item is set, using null values.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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

    /**
     * Sets bit 0x1; a null item binds null banner, duration and name on the next pass.
     */
    @Override
    public void setItem(VodSingleNode aItem) {

        this.item = aItem;
        synchronized(this) {

            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int varId, Object value, int variation) {

        return false;
    }

    @Override
    public void executeBindings() {

        long flags = 0;
        synchronized(this) {

            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        String valueOfDurationTvTmbd = null;
        VodSingleNode item = this.item;
        String itemLocalizedName = null;
        String itemBanner = null;

        // Both bits lead to the same work, so every change refreshes all three views.
        if((flags & 0x3L) != 0) {


                if(item != null) {

                    itemBanner = item.banner;
                    valueOfDurationTvTmbd = item.duration;
                    itemLocalizedName = item.localizedName();
                }
        }
        if((flags & 0x3L) != 0) {

            BindingAdapters.loadImage(this.imageView, itemBanner);
            // With no duration, or one that is not a whole number, titleView is left empty.
            this.titleView.setText(null);
            if (valueOfDurationTvTmbd != null) {
                // the duration is given in minutes
                Number n = StringsKt.toIntOrNull(valueOfDurationTvTmbd);
                if (n != null) {
                    // Example: "95" gives 5700 seconds, shown as 1:35:00, and "45" gives 2700
                    // seconds, shown as 45:00.
                    this.titleView.setText(DateUtils.formatElapsedTime(n.intValue() * 60L));
                }
            }
            BindingAdapters.bindText(this.subtitleView, itemLocalizedName);
        }
    }

    /**
     * Replaces the pending bits with 0x2, which falls under the 0x3 mask, so the next pass
     * rewrites all views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Accepts only BR.item; any other id returns false, and a value of the wrong type fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((VodSingleNode) variable);
            return true;
        }
        return false;
    }
}
