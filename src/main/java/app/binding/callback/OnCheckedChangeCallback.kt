package app.binding.callback

import com.google.android.material.button.MaterialButton

/**
 * Checked-state listener of a bound MaterialButton: hands the new state to the binding with the
 * id of its source.
 */
class OnCheckedChangeCallback(private val listener: Listener, private val sourceId: Int) :
    MaterialButton.OnCheckedChangeListener {

    interface Listener {
        fun onCheckedChanged(sourceId: Int, checked: Boolean)
    }

    override fun onCheckedChanged(button: MaterialButton, isChecked: Boolean) =
        listener.onCheckedChanged(sourceId, isChecked)
}
