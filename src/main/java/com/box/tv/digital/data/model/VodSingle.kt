package com.box.tv.digital.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so decoding fails when any key is missing; year and series_count
 * arrive as strings.
 */
@Serializable
data class VodSingle(
    val banner: String,
    val name: String,
    @SerialName("name_ru") val nameRu: String,
    @SerialName("name_en") val nameEn: String,
    val description: String,
    @SerialName("description_ru") val descriptionRu: String,
    @SerialName("description_en") val descriptionEn: String,
    @SerialName("item_types") val itemTypes: String,
    val year: String,
    @SerialName("series_count") val seriesCount: String,
    val series: List<VodSingleNode>,
    val seasons: List<VodSeason>,
    val similar: List<VodItem>,
)
