/*
 * Adapts a plain Kotlin lambda into a lifecycle Observer for LiveData.
 */
package app.ui.base

import androidx.lifecycle.Observer

class LambdaObserver<T>(val callback: (T) -> Unit): Observer<T> {
    override fun onChanged(t: T) =
        callback(t)
}
