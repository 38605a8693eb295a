/*
 * Describes an alert dialog. Title, message and icon can each be a resource id or a direct value.
 * It also sets whether the dialog can be cancelled, and holds two buttons with optional click
 * actions.
 */
package app.model.dialog

import android.graphics.drawable.Drawable

data class AlertData(
    val titleRes: Int? = null,
    val title: String? = null,
    val messageRes: Int? = null,
    val message: String? = null,
    val iconRes: Int? = null,
    val icon: Drawable? = null,
    val cancelable: Boolean = true,
    // positive button
    val positiveBtnRes: Int? = null,
    val positiveButton: String? = null,
    val positiveButtonClick: (() -> Unit)? = null,
    val negativeBtnRes: Int? = null,
    val negativeButton: String? = null,
    val negativeButtonClick: (() -> Unit)? = null,
)
