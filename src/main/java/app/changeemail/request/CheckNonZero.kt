/*
 * Returns true for null or any nonzero Long, and false only for zero.
 */
package app.changeemail.request

import androidx.arch.core.util.Function

internal class CheckNonZero<I, O> : Function<Long?, Any?> {
    override fun apply(input: Long?): Any? {
        return input == null || input != 0L
    }
}
