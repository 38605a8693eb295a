/*
 * Decodes a playlist reply into a status, an optional message and the channels read from the JSON
 * "playlists" key, and exposes the status and message as alert text.
 */
package com.box.tv.digital.data.model

import app.model.dialog.AlertStrings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayLists(
    val status: String = "asasas",
    @SerialName("message")
    val messageText: String? = null,
    @SerialName("playlists")
    @JvmField val items: List<Channel> = emptyList(),
) : AlertStrings {
    override val title get() = messageText
    override val message get() = status

    override fun toString() = "PlayLists(status=$status, message=$messageText, playLists=$items)"
}
