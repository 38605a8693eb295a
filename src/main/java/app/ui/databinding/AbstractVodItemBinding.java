/*
 * Abstract binding for a VodItem view. It has two VodItem fields, neither set by the constructor,
 * which a subclass's setVodItem fills.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.data.model.VodItem;

public abstract class AbstractVodItemBinding extends ViewDataBinding {
    public VodItem vodItem;
    public VodItem mVodItem;

    public AbstractVodItemBinding(final Object bindingComponent, final View view, final int n) {
        super(bindingComponent, view, n);
    }

    public abstract void setVodItem(final VodItem vodItem);
}
