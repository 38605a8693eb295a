/*
 * Declares the binding contract for one category item view. It keeps the card view passed to its
 * constructor and leaves setCategory to a subclass; mCategory and category are separate public
 * fields, and nothing here assigns either.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.data.model.Category;
import com.google.android.material.card.MaterialCardView;

public abstract class CategoryItemBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public Category mCategory;
    public Category category;

    public CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

    public abstract void setCategory(Category category);
}
