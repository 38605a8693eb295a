/*
 * Abstract base for a season item binding. It keeps the thumbnail and title views and the
 * VodSeason shown in them.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.data.model.VodSeason;
import com.google.android.material.textview.MaterialTextView;

public abstract class VodSeasonBinding extends ViewDataBinding {

    public final ImageView thumbnail;
    public final MaterialTextView title;

    public VodSeason season;

    public VodSeasonBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView thumbnail, MaterialTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.title = title;
    }

    public abstract void setSeason(VodSeason season);
}
