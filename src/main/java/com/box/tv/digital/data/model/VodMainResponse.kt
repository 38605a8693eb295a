/*
 * Decodes the top-level VOD response and serves it as AlertStrings; message and data default to
 * null when absent.
 */
package com.box.tv.digital.data.model

import app.model.dialog.AlertStrings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VodMainResponse(
    val status: String?,
    @SerialName("message") val messageText: String? = null,
    @SerialName("data") @JvmField val group: VodGroup? = null
) : AlertStrings {
    /**
     * The title comes from messageText, while the message below comes from status.
     */
    override val title get() = messageText
    override val message get() = status
}
