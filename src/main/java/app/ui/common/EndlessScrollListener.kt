/*
 * Calls endListener when a downward scroll reaches the last item of a linear list.
 */
package app.ui.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class EndlessScrollListener(private val endListener: () -> Unit) : RecyclerView.OnScrollListener() {

    private var firstVisibleItem: Int = 0
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            // Any other layout manager leaves the three counters unchanged.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            layoutManager?.run {
                firstVisibleItem = findFirstVisibleItemPosition()
                visibleItemCount = childCount
                totalItemCount = itemCount
            }
            // Example: first visible 15, 5 visible and 20 items gives 20 >= 20, so it fires. It
            // fires again on each further downward scroll at the end.
            if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                endListener()
            }
        }
    }
}
