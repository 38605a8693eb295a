/*
 * Turns an AlertData into a Material dialog that is already showing. The Fragment and Activity
 * helpers only supply the Context. Each text and the icon prefer the resource id and fall back to
 * the given value.
 */
package app.ui.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.fragment.app.Fragment
import app.model.dialog.AlertData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import unnamed.DialogClickAction

/**
 * Builds and shows a Material dialog from the alert: texts and icon from resources or given values,
 * buttons through DialogClickAction.
 */
fun Context.buildAlertDialog(alert: AlertData): Dialog {
    val builder = MaterialAlertDialogBuilder(this).setCancelable(alert.cancelable)
    // setTitle returns the non-null builder, so the fallback runs only when titleRes is null, and
    // the plain title may itself be null.
    alert.titleRes?.let { builder.setTitle(it) } ?: builder.setTitle(alert.title)
    alert.messageRes?.let { builder.setMessage(it) } ?: builder.setMessage(alert.message)
    alert.iconRes?.let { builder.setIcon(it) } ?: builder.setIcon(alert.icon)
    val positive = alert.positiveBtnRes?.let { getString(it) } ?: alert.positiveButton
    // A button is added only when some label resolves.
    positive?.let { builder.setPositiveButton(it, DialogClickAction(0, alert)) }
    val negative = alert.negativeBtnRes?.let { getString(it) } ?: alert.negativeButton
    negative?.let { builder.setNegativeButton(it, DialogClickAction(1, alert)) }
    return builder.show()
}

fun Fragment.showAlertDialog(alert: AlertData): Dialog = requireContext().buildAlertDialog(alert)

fun Activity.showMaterialDialog(alert: AlertData): Dialog = buildAlertDialog(alert)
