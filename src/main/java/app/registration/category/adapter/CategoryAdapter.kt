/*
 * Shows categories as checkable cards in a RecyclerView. setData replaces the whole list. Clicking
 * a card flips that category's checked flag in place, redraws the row and passes the names of all
 * checked categories to checkedCallback. The checked state therefore lives on the Category objects
 * that were passed in.
 */
package app.registration.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.CategoryItemBinding
import com.box.tv.digital.R
import com.box.tv.digital.data.model.Category
import com.google.android.material.card.MaterialCardView
import app.ui.common.onClick

class CategoryAdapter(
    val checkedCallback: (List<String>) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Writes made straight to this public list are not shown until a notify call is made.
     */
    val categories = ArrayList<Category>()

    override fun getItemCount(): Int = categories.size

    /**
     * Shows the given categories in place of the current ones.
     */
    fun setData(data: List<Category>) {
        categories.clear()
        categories.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        if (position < 0) return

        val category = categories[position]

        val card = holder.itemView.findViewById<MaterialCardView>(R.id.card)
        // The listener is set again on every bind, so a recycled card always toggles the category
        // it shows now.
        card.onClick {
            category.checked = !category.checked
            // The position is read when the click happens, not when the row was bound, so the
            // right row is redrawn even if rows have moved since.
            notifyItemChanged(holder.getAdapterPosition())
            // For example, if the first and third of three categories are checked, the callback
            // gets those two names in list order.
            val selected = categories.asSequence()
                .filter { it.checked }
                .map { it.name }
                .toList()
            checkedCallback(selected)
        }

        holder.binding.setCategory(category)
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        val layout = R.layout.item_category_view
        val binding = DataBindingUtil.inflate(inflater, layout, parent, false) as CategoryItemBinding
        return CategoryViewHolder(binding)
    }

    inner class CategoryViewHolder(
        val binding: CategoryItemBinding
    ) : RecyclerView.ViewHolder(binding.getRoot())
}
