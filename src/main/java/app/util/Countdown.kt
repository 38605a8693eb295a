package app.util

import kotlinx.coroutines.delay

/**
 * Counts [seconds] down to 1, handing each value to [onTick] and waiting a second after it, then
 * calls [onFinish].
 */
suspend fun countdown(seconds: Long, onTick: (Long) -> Unit, onFinish: () -> Unit) {
    for (left in seconds downTo 1L) {
        onTick(left)
        delay(1000L)
    }
    onFinish()
}
