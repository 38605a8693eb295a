/*
 * Abstract data-binding base for a settings layout, holding the views that a concrete subclass
 * binds to a SettingsViewModel. The constructor passes the binding component, root and observer
 * count to ViewDataBinding. It then stores seven of the received views as public fields: the
 * action button, the notification switch and five text views. The two guidelines, the space and
 * the three label views are accepted without being kept.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.ui.tv.more.settings.SettingsViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SettingsBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final TextView footerText;
    public final SwitchMaterial notificationSwitch;
    public final TextView subtitleText;
    public final TextView summaryText;
    public final TextView titleText;
    public final TextView versionText;
    public SettingsViewModel viewModel;

    public SettingsBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton actionButton,
                           Guideline startGuideline,
                           Guideline endGuideline, SwitchMaterial notificationSwitch, Space space,
                           TextView titleText, TextView subtitleText, TextView summaryText,
                           TextView firstLabel, TextView footerText, TextView secondLabel,
                           TextView versionText, TextView thirdLabel) {
        super((Object) bindingComponent, (View) root, (int) localFieldCount);
        this.actionButton = actionButton;
        this.footerText = footerText;
        this.notificationSwitch = notificationSwitch;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.titleText = titleText;
        this.versionText = versionText;
    }

    /**
     * Implemented by the concrete binding to attach a SettingsViewModel; nothing in this class
     * calls it or assigns viewModel.
     */
    public abstract void setViewModel(SettingsViewModel viewModel);
}
