package app.binding.callback

import android.view.View

/**
 * Click listener of a bound view: hands the click to the binding with the id of its source.
 */
class ClickCallback(private val handler: ClickHandler, private val sourceId: Int) : View.OnClickListener {

    /**
     * The bindings name their click method in four ways; each overrides one of these, and the
     * others lead to it.
     */
    interface ClickHandler {
        fun onClick(sourceId: Int, view: View) = onCallbackClick(sourceId, view)
        fun onCallbackClick(sourceId: Int, view: View) = handleClick(sourceId, view)
        fun handleClick(sourceId: Int, view: View) = _internalCallbackOnClick(sourceId, view)
        fun _internalCallbackOnClick(sourceId: Int, view: View): Unit =
            throw UnsupportedOperationException("no click method")
    }

    /** The same handler under the name some bindings implement. */
    interface Listener : ClickHandler

    override fun onClick(view: View) = handler.onClick(sourceId, view)
}
