/*
 * Declares the abstract binding for a program item layout: it holds the card, image, title,
 * subtitle and description views handed in by a subclass, plus two bound variables, a Boolean flag
 * and a Program. Subclasses provide setFlag and setProgram.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.data.model.Program;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProgramItemBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final ImageView imageView;
    public final TextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView descriptionText;
    // variables
    public Boolean mFlag;
    public Program mProgram;

    public ProgramItemBinding(Object _bindingComponent, View root, int localFieldCount
        , MaterialCardView cardView
        , ImageView imageView
        , TextView titleText
        , MaterialTextView subtitleText
        , MaterialTextView descriptionText
    ) {
        // localFieldCount is passed through so the base class sizes its table of observed fields.
        super(_bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }
    public abstract void setFlag(Boolean flag);
    public abstract void setProgram(Program program);

}
