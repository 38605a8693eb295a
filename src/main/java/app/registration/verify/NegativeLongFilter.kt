/*
 * Predicate that is true only below zero; zero itself gives false.
 */
package app.registration.verify

import androidx.arch.core.util.Function

class NegativeLongFilter : Function<Long, Boolean> {

    override fun apply(t: Long): Boolean = t < 0
}
