/*
 * Maps a Long to whether it is above zero, and a null input throws.
 */
package app.settings.activateemailpin

import androidx.arch.core.util.Function

class PositiveLongMapper : Function<Long?, Boolean> {
    override fun apply(input: Long?): Boolean = input!! > 0L
}
