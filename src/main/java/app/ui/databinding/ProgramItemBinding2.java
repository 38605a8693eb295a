/*
 * Binds a Program and a Boolean flag to a schedule row: a month header, title label, start time,
 * highlighting for live programs and an image whose visibility depends on the flag and the current
 * time. setProgram and setFlag store a value, set bit 0x1 or 0x2 and request a rebind.
 * executeBindings then reads the program once and updates only the views whose inputs changed. No
 * LiveData is observed, so the row changes only through a setter or invalidateAll.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.prefs.PrefsStore;
import com.box.tv.digital.data.model.Program;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.Date;
import java.util.Locale;
import support.utils.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import kotlin.text.StringsKt;
import com.box.tv.digital.BR;

public class ProgramItemBinding2 extends ProgramItemBinding {

    public final LinearLayout rootLayout;
    public final MaterialTextView monthText;
    /**
     * Bits are 0x1 program set, 0x2 flag set and 0x4 full rebind. executeBindings also sets 0x8 or
     * 0x10 on its local copy to record a false or true flag.
     */
    public long dirtyFlags = -1L;

    public ProgramItemBinding2(DataBindingComponent bindingComponent, View root) {
        // With a null id map, all seven views are located by the tags on them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }
    private ProgramItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 observed fields is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[2], (ImageView) bindings[5], (TextView) bindings[6], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3]);
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.monthText = (MaterialTextView) bindings[1];
        this.monthText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Program mProgram = this.mProgram;
        final Boolean mFlag = this.mFlag;
        Boolean isLive = null;
        boolean labelVisible;
        String title;
        Date startDate;
        boolean showMonth;
        // Program data is read only when 0x1 or 0x4 is set and a program exists. A null program
        // leaves title and date null, both visibility values false and isLive null.
        if ((dirtyFlags & 0x5L) != 0L && mProgram != null) {
            labelVisible = mProgram.isLabelVisible();
            startDate = mProgram.startDate;
            showMonth = mProgram.showHeader;
            title = mProgram.getTitle();
            isLive = mProgram.isLive();
        } else {
            startDate = null;
            title = null;
            labelVisible = false;
            showMonth = false;
        }
        final long flagDirty = dirtyFlags & 0x7L;
        boolean flagValue;
        if (flagDirty != 0L) {
            flagValue = ViewDataBinding.safeUnbox(mFlag);
            if (flagDirty != 0L) {
                if (flagValue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        } else {
            flagValue = false;
        }
        // The image is shown when the flag is set or the program has not started yet
        boolean imageVisible = (dirtyFlags & 0x8L) != 0L ? !(mProgram != null ? mProgram.startDate.before(new Date()) : false) : false;
        // Example: flag false, a program starting at 20:00 and a bind at 19:00. Bit 0x8 is set and
        // before(now) is false, so imageVisible is true; rebinding at 21:00 gives false. A null
        // program counts as not started, and a program whose startDate is null throws here.
        final long imageDirty = dirtyFlags & 0x7L;
        if (imageDirty != 0L) {
            if (flagValue) {
                imageVisible = true;
            }
        } else {
            imageVisible = false;
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            BindingAdapters.setHighlighted(this.cardView, isLive);
            BindingAdapters.setVisible(this.monthText, showMonth);
            final MaterialTextView monthText = this.monthText;
            // With a null startDate, the header and time texts are not touched, so they keep
            // earlier text. The header uses the app language's locale, pattern MMMM, dd and a
            // capitalized first letter; the time uses Locale.US and HH:mm.
            if (startDate != null) {
                BindingAdapters.bindText(monthText, StringsKt.capitalize(BindingAdapters.formatDate(startDate, "MMMM, dd", PrefsStore.INSTANCE.getLanguage().getLocale())));
            }
            BindingAdapters.setVisible(this.titleText, labelVisible);
            BindingAdapters.bindText(this.subtitleText, title);
            BindingAdapters.setHighlighted(this.subtitleText, isLive);
            final MaterialTextView descriptionText = this.descriptionText;
            if (startDate != null) {
                final Locale us = Locale.US;
                BindingAdapters.bindText(descriptionText, BindingAdapters.formatDate(startDate, "HH:mm", us));
            }
            BindingAdapters.setHighlighted(this.descriptionText, isLive);
        }
        if (imageDirty != 0L) {
            BindingAdapters.setGone(this.imageView, imageVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void setFlag(final Boolean mFlag) {
        this.mFlag = mFlag;
        // OR keeps bits from earlier calls that executeBindings has not consumed yet.
        synchronized(this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = (0x2L | dirtyFlags);
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setProgram(final Program mProgram) {
        this.mProgram = mProgram;
        synchronized(this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = (0x1L | dirtyFlags);
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.program == variableId) {
            setProgram((Program) variable);
            return true;
        }
        if (BR.flag == variableId) {
            setFlag((Boolean) variable);
            return true;
        }
        return false;
    }
}
