/*
 * A serializable category record. Every field has a default, so missing JSON keys still decode.
 * The checked field is transient: it holds local selection state that is never read from or
 * written to JSON.
 */
package com.box.tv.digital.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Category(
    val id: String = "",
    val name: String = "",
    @SerialName(value = "name_en")
    val nameEn: String = "",
    @SerialName(value = "name_ru")
    val nameRu: String = "",
    val image: String = "",
    @Transient
    var checked: Boolean = false
)
