package app.binding.callback

/**
 * Tab listener of a bound TabLayout: hands the selected position to the binding with the id of
 * its source.
 */
class TabSelectListener(private val listener: Listener, private val sourceId: Int) {

    interface Listener {
        fun onTabSelected(sourceId: Int, position: Int)
    }

    /** The same listener under the name some bindings implement. */
    interface TabSelectHandler : Listener

    fun onTabSelected(position: Int) = listener.onTabSelected(sourceId, position)
}
