// What the Kotlin Android Extensions plugin, which Kotlin 2 no longer has, generated for this layout:
// the views that the code names, looked up by id.
package kotlinx.android.synthetic.main.fragment_registration_categories

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.box.tv.digital.R

/**
 * The views of fragment_registration_categories that CategoriesFragment reaches by id (stand-in for
 * the Kotlin Android Extensions' synthetic properties).
 */
val Fragment.rvCategories: RecyclerView
    get() = requireView().findViewById(R.id.rvCategories)
