/*
 * Passes null and any nonzero value; only zero gives false.
 */
package app.registration.verify

import androidx.arch.core.util.Function

class NonZeroLongFilter : Function<Long?, Boolean> {

    override fun apply(t: Long?): Boolean = t == null || 0L != t
}
