package com.box.tv.digital.data.model

import app.model.dialog.AlertStrings
import kotlinx.serialization.Serializable

/**
 * categories has no default, so a response without that key fails to decode.
 */
@Serializable
data class CategoryResponse(
    val status: String?,
    // Renamed on the JVM so the getter does not clash with getMessage()
    @get:JvmName("getMessageText")
    val message: String? = null,
    val categories: List<Category>
) : AlertStrings {
    /**
     * The alert title is the message field, and the alert body is the status field.
     */
    override fun getTitle(): String? {
        return message
    }

    override fun getMessage(): String? {
        return status
    }
}
