// What the Kotlin Android Extensions plugin, which Kotlin 2 no longer has, generated for this layout:
// the views that the code names, looked up by id.
package kotlinx.android.synthetic.main.fragment_vod_filter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.box.tv.digital.R
import com.google.android.material.tabs.TabLayout

/**
 * The views of fragment_vod_filter that FilterFragment reaches by id (stand-in for the Kotlin
 * Android Extensions' synthetic properties).
 */
val Fragment.tabs: TabLayout
    get() = requireView().findViewById(R.id.tabs)

val Fragment.rvSections: RecyclerView
    get() = requireView().findViewById(R.id.rvSections)
