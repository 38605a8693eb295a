/*
 * Maps a Long to whether it is below zero, and a null input throws.
 */
package app.settings.activateemailpin

import androidx.arch.core.util.Function

class NegativeLongMapper : Function<Long?, Boolean> {
    override fun apply(input: Long?): Boolean = input!! < 0
}
