/*
 * Predicate that is true only above zero; zero itself gives false.
 */
package app.registration.verify

import androidx.arch.core.util.Function

class PositiveLongFilter : Function<Long, Boolean> {

    override fun apply(t: Long): Boolean = t > 0
}
