/*
 * Serializable reply that holds one VodSingle under JSON key "data". As AlertStrings, it gives
 * messageText as the title and status as the message.
 */
package com.box.tv.digital.data.model

import app.model.dialog.AlertStrings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VodSingleResponse(
    val status: String?,
    @SerialName("message") val messageText: String? = null,
    @SerialName("data") @JvmField val vodSingle: VodSingle? = null
) : AlertStrings {
    override val title get() = messageText
    override val message get() = status
}
