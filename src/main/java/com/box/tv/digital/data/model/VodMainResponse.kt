package com.box.tv.digital.data.model

import app.model.dialog.AlertStrings
import kotlinx.serialization.Serializable

/**
 * status must appear in the JSON but may be null; message and data may be omitted.
 */
@Serializable
data class VodMainResponse(
    val status: String?,
    val message: String? = null,
    val data: VodGroup? = null
) : AlertStrings {
    override fun getTitle(): String? = message
    override fun getText(): String? = status
}
