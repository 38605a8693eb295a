/*
 * Describes one catalogue title decoded with kotlinx.serialization, where suffixed JSON keys such
 * as name_ru map to camelCase properties and the series, seasons and similar lists hold further
 * serializable types.
 */
package com.box.tv.digital.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key, lists included, is missing; year and
 * seriesCount are decoded as strings.
 */
@Serializable
data class VodSingle(
    @JvmField
    val banner: String,
    @JvmField
    val name: String,
    @SerialName("name_ru") @JvmField val nameRu: String,
    @SerialName("name_en") @JvmField val nameEn: String,
    @JvmField
    val description: String,
    @SerialName("description_ru") @JvmField val descriptionRu: String,
    @SerialName("description_en") @JvmField val descriptionEn: String,
    @SerialName("item_types") val itemTypes: String,
    @JvmField
    val year: String,
    @SerialName("series_count") @JvmField val seriesCount: String,
    val series: List<VodSingleNode>,
    val seasons: List<VodSeason>,
    val similar: List<VodItem>,
)
