/*
 * Adapts a Kotlin function to a LiveData Observer by handing each changed value to it.
 */
package app.tv.vod.single.ui

import androidx.lifecycle.Observer

private class LambdaObserver<T>(private val listener: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) = listener(t)
}
