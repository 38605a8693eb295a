package com.box.tv.digital.data.model

import app.model.dialog.AlertStrings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * categories has no default, so a response without that key fails to decode.
 */
@Serializable
data class CategoryResponse(
    val status: String?,
    // Renamed on the JVM so the getter does not clash with getMessage()
    @get:JvmName("getMessageText")
    @SerialName("message") val messageText: String? = null,
    val categories: List<Category>
) : AlertStrings {
    /**
     * The alert title is the message field, and the alert body is the status field.
     */
    override val title: String? get() {
        return messageText
    }

    override val message: String? get() {
        return status
    }
}
