/*
 * Decodes an email verification reply and exposes it as alert text; a reply without a status field
 * decodes as "error".
 */
package com.box.tv.digital.data.model

import app.model.dialog.AlertStrings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailVerifyResponse(
    val status: String = "error",
    @SerialName("message")
    val messageText: String? = null,
    val code: String? = null,
) : AlertStrings {
    /**
     * The alert title is the JSON "message" text, which may be null, and the alert body is the
     * status string.
     */
    override val title get() = messageText
    override val message get() = status

    override fun toString() = "EmailVerifyResponse(status=$status, message=$messageText, code=$code)"
}
