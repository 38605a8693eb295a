// What the Kotlin Android Extensions plugin, which Kotlin 2 no longer has, generated for this layout:
// the views that the code names, looked up by id.
package kotlinx.android.synthetic.main.fragment_vod

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.box.tv.digital.R

/**
 * The views of fragment_vod that VodFragment reaches by id (stand-in for the Kotlin Android
 * Extensions' synthetic properties).
 */
val Fragment.rvSeries: RecyclerView
    get() = requireView().findViewById(R.id.rvSeries)

val Fragment.rvKids: RecyclerView
    get() = requireView().findViewById(R.id.rvKids)

val Fragment.rvShows: RecyclerView
    get() = requireView().findViewById(R.id.rvShows)

val Fragment.rvMovies: RecyclerView
    get() = requireView().findViewById(R.id.rvMovies)
