package app.model

import app.model.dialog.AlertData
import app.util.alertOf
import com.box.tv.digital.R

/**
 * Why a phone was refused by phone-verify; read through ErrorTypeSerializer. message is the text
 * shown for it, alert the same text as a dialog.
 */
enum class ErrorType(val message: Int) {
    INVALID(R.string.phone_invalid), DUPLICATE(R.string.phone_in_use);

    val alert: AlertData get() = alertOf(R.string.warning, message)
}
