/*
 * Maps a Long to true unless it equals zero, so a null input also gives true.
 */
package app.settings.activateemailpin

import androidx.arch.core.util.Function

class NonZeroLongMapper : Function<Long?, Boolean> {
    override fun apply(input: Long?): Boolean {
        return input == null || input != 0L
    }
}
