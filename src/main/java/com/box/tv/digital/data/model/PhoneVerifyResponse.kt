/*
 * Decodes a phone verification reply and exposes it as alert text; missing fields fall back to an
 * "error" status and ErrorType.INVALID.
 */
package com.box.tv.digital.data.model

import app.model.ErrorType
import app.model.dialog.AlertStrings
import app.network.serial.ErrorTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneVerifyResponse(
    val status: String = "error",
    @SerialName("message")
    val messageText: String? = null,
    val code: String? = null,
    @Serializable(with = ErrorTypeSerializer::class)
    val type: ErrorType = ErrorType.INVALID
) : AlertStrings {
    override val title get() = messageText
    override val message get() = status

    override fun toString() =
        "PhoneVerifyResponse(status=$status, message=$messageText, code=$code, type=$type)"
}
