@file:JvmName("LiveDataExt")

package app.util

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Sets the value on the main thread, or posts it from any other thread.
 */
fun <T> MutableLiveData<T>.update(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
}
