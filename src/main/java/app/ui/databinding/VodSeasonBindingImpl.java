/*
 * Binds a VodSeason to a card that shows its thumbnail and a title in the stored language.
 * setSeason marks bit 1 and invalidateAll marks bit 2. executeBindings clears both bits under the
 * instance lock and, on either one, reloads the image and sets the title.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.data.model.VodSeason;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kotlin.NoWhenBranchMatchedException;

import app.prefs.PrefsStore;
import support.utils.BindingAdapters;
import com.box.tv.digital.BR;

public class VodSeasonBindingImpl extends VodSeasonBinding {

    public final MaterialCardView root;
    public long dirtyFlags = -1L;

    public VodSeasonBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots and no id map: the root card, the thumbnail and the title are all found by
        // their binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private VodSeasonBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes zero observed fields, so changes inside a VodSeason are not picked up until
        // setSeason or invalidateAll runs again.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (MaterialTextView) bindings[2]);

        thumbnail.setTag(null);
        root = (MaterialCardView) bindings[0];
        root.setTag(null);
        title.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty = 0;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        String title = null;
        String thumb = null;
        VodSeason season = this.season;
        // With no season, thumb and title stay null and are still passed to the adapters below.
        if ((dirty & 3) != 0 && season != null) {
            thumb = season.thumbnail;
            VodSeason localVal = season;
            // the title follows the currently selected language
            int ordIndex = PrefsStore.INSTANCE.getLanguage().ordinal();
            // Ordinal 0 picks nameEn, 1 picks nameRu and 2 picks nameTm; any other ordinal throws
            // NoWhenBranchMatchedException. The language is read only during binding, so a change
            // shows after the next rebind.
            int o = ordIndex;
            switch (o) {
                case 0: {
                    title = localVal.nameEn;
                    break;
                }
                case 1: {
                    title = localVal.nameRu;
                    break;
                }
                case 2: {
                    title = localVal.nameTm;
                    break;
                }
                default: {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }

        if ((dirty & 3) != 0) {
            ImageView iv = thumbnail;
            BindingAdapters.loadImage(iv, thumb);
            MaterialTextView tv = this.title;
            BindingAdapters.bindText(tv, title);
        }
    }

    @Override
    public void setSeason(VodSeason season) {
        this.season = season;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because mask 3 covers it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.season == variableId) {
            setSeason((VodSeason) variable);
            return true;
        }
        return false;
    }
}
