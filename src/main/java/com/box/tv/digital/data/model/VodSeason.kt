package com.box.tv.digital.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Модель одного сезона.
 */
@Serializable
data class VodSeason(
    val id: String,
    @SerialName("banner_url") val banner: String,
    val name: String,
    @SerialName("name_ru") val nameRu: String,
    @SerialName("name_en") val nameEn: String
)
