package app.binding.callback

import android.view.View

/**
 * Click listener of a bound view: hands the click to the binding with the id of its source.
 */
class ClickCallback(private val handler: ClickHandler, private val sourceId: Int) : View.OnClickListener {

    interface ClickHandler {
        fun onClick(sourceId: Int, view: View)
    }

    override fun onClick(view: View) = handler.onClick(sourceId, view)
}
