@file:JvmName("BooleanExtensions")

package app.ui.util.ext

/**
 * True only for a non-null true (a LiveData<Boolean> value may be null).
 */
fun Boolean?.isTrue(): Boolean = this == true
