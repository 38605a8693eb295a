/*
 * Maps a Long to whether it is above zero; a null input throws.
 */
package app.changeemail.request

import androidx.arch.core.util.Function

internal class CheckPositive<I, O> : Function<Long?, Any?> {
    override fun apply(input: Long?): Any? {
        return (input as Long) > 0L
    }
}
