/*
 * Declares a data-binding class for a layout with header, subtitle, footer and action text views
 * and a LinearLayout container, plus two optional view models. The constructor passes the root and
 * observed-field count to ViewDataBinding and stores the text views and container as final fields.
 * A subclass implements both view-model setters.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.ui.tv.TvViewModel;
import com.box.tv.digital.ui.tv.more.MoreViewModel;

/**
 * Abstract, so the binding logic and the two setters come from a subclass.
 */
public abstract class TvMoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Nullable, so code reading either view model must allow it to be unset.
     */
    @Nullable
    public TvViewModel mTvViewModel;
    public TvViewModel tvViewModel;
    @Nullable
    public MoreViewModel mMoreViewModel;
    public MoreViewModel moreViewModel;

    public @NonNull
    final TextView headerText;

    public TvMoreBinding(
            @Nullable final Object bindingComponent,
            @NonNull final View root,
            final int localFieldCount,
            @NonNull final TextView headerText,
            @NonNull final Guideline abcGuideline, @NonNull final Guideline clubGuideline,
            @NonNull final LinearLayout container, @NonNull final TextView subtitleText,
            @NonNull final TextView footerText,
            @NonNull final TextView actionText) {
        // Java requires this super call first; localFieldCount sizes the base class's table of
        // observed fields.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.headerText = headerText;
        this.footerText = footerText;
    }

    /**
     * Both setters accept null to clear the matching view model.
     */
    public abstract void setTvViewModel(
            @Nullable TvViewModel tvViewModel);

    public abstract void setMoreViewModel(
            @Nullable MoreViewModel moreViewModel);
}
