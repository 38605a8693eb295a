/*
 * Wraps a callback as a LiveData Observer that passes on every value, null included.
 */
package app.registration.category.adapter

import androidx.lifecycle.Observer

class CategoryChangeObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
