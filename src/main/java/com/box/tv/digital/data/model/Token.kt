/*
 * Holds a token response decoded with kotlinx.serialization, where every field may be null or
 * absent and DateSerializer turns expires_in into a Date. The response also serves as
 * AlertStrings, so a dialog can show it.
 */
package com.box.tv.digital.data.model

import app.model.dialog.AlertStrings
import app.network.serial.DateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Token(
    val status: String?,
    @SerialName("message") private val messageText: String? = null,
    @SerialName("access_token") val accessToken: String? = null,
    @SerialName("expires_in") @Serializable(with = DateSerializer::class) val expiresIn: Date? = null,
    @SerialName("refresh_token") val refreshToken: String? = null,
    @SerialName("token_type") val tokenType: String? = null
) : AlertStrings {
    /**
     * Alerts show the server's message text as the title and the status as the body.
     */
    override val title get() = messageText

    override val message get() = status
}
