@file:JvmName("Requests")

package app.util

import app.model.dialog.AlertData
import app.model.dialog.AlertStrings
import app.network.SerializersModuleConfig
import com.box.tv.digital.R
import kotlinx.serialization.json.Json

private val json = Json { SerializersModuleConfig(this) }

/**
 * The JSON configuration every response is decoded with; one immutable instance serves them all.
 */
fun defaultJson(): Json = json

/**
 * The service answers status "success" when a request did what it asked.
 */
fun AlertStrings.isSuccess(): Boolean = message == "success"

/**
 * The generic "something went wrong" alert.
 */
fun errorDialog(): AlertData =
    alertOf(R.string.warning, R.string.something_went_wrong)

fun alertOf(
    titleRes: Int,
    messageRes: Int,
    iconRes: Int? = R.drawable.ic_alert,
    btnRes: Int? = R.string.ok
): AlertData = AlertData(titleRes = titleRes, messageRes = messageRes, iconRes = iconRes, positiveBtnRes = btnRes)
