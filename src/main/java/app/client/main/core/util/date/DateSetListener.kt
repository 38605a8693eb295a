package app.client.main.core.util.date

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Calendar
import java.util.Date

/**
 * Hands the day picked in a DatePickerDialog to [callback] as a Date. The time of day is taken from
 * [current] when one was set, else from now.
 */
class DateSetListener(
    private val current: Date?,
    private val callback: (Date) -> Unit
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        if (current != null) calendar.time = current
        calendar.set(year, month, dayOfMonth)
        callback(calendar.time)
    }
}
