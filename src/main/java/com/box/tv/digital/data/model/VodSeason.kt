package com.box.tv.digital.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Модель одного сезона.
 */
@Serializable
data class VodSeason(
    val id: String,
    @SerialName("banner_url") @JvmField val thumbnail: String,
    @SerialName("name") @JvmField val nameTm: String,
    @SerialName("name_ru") @JvmField val nameRu: String,
    @SerialName("name_en") @JvmField val nameEn: String
)
