/*
 * Decodes a reply that carries only a status and an optional message, and exposes both as alert
 * text.
 */
package com.box.tv.digital.data.model

import app.model.dialog.AlertStrings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmptyResponse(
    val status: String,
    @SerialName("message")
    val messageText: String? = null
) : AlertStrings {
    override val title get() = messageText
    override val message get() = status

    override fun toString() = "EmptyResponse(status=$status, message=$messageText)"
}
