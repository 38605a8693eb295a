/*
 * Abstract data-binding base for a detail layout showing a VodSingleNode, keeping the image, title
 * and subtitle views as public fields. The background view is accepted but not stored, and a
 * subclass implements setItem.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.data.model.VodSingleNode;
import com.google.android.material.textview.MaterialTextView;

public abstract class VodDetailBinding extends ViewDataBinding {

    public final ImageView imageView;
    public VodSingleNode item;
    public final MaterialTextView subtitleView;
    public final TextView titleView;

    public VodDetailBinding(Object bindingComponent, View root, int localFieldCount, ImageView backgroundView,
                            ImageView imageView, TextView titleView, MaterialTextView subtitleView) {
        super((Object) bindingComponent, (View) root, (int) localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setItem(VodSingleNode item);
}
