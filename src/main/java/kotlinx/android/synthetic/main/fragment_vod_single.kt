// What the Kotlin Android Extensions plugin, which Kotlin 2 no longer has, generated for this layout:
// the views that the code names, looked up by id.
package kotlinx.android.synthetic.main.fragment_vod_single

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.box.tv.digital.R
import com.google.android.exoplayer2.ui.PlayerView

/**
 * The views of fragment_vod_single that VodSingleFragment reaches by id (stand-in for the Kotlin
 * Android Extensions' synthetic properties).
 */
val Fragment.group: Group
    get() = requireView().findViewById(R.id.group)

val Fragment.playerView: PlayerView
    get() = requireView().findViewById(R.id.playerView)

val Fragment.rvSeries: RecyclerView
    get() = requireView().findViewById(R.id.rvSeries)

val Fragment.rvSimilar: RecyclerView
    get() = requireView().findViewById(R.id.rvSimilar)
