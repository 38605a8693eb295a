/*
 * A LiveData observer that passes each changed value to a wrapped function.
 */
package app.vod.list

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: Function1<T?, Unit>) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
