/*
 * Decodes one VOD entry from JSON; imageUrl reads the banner_url key, and every field is required
 * since none is nullable or defaulted.
 */
package com.box.tv.digital.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VodItem(
    val id: String,
    @SerialName("banner_url") @JvmField val imageUrl: String,
    val type: String
)
