package com.box.tv.digital.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four lists are required, so a response missing one fails to decode.
 */
@Serializable
data class VodGroup(
    @SerialName("serials") val series: List<VodItem>,
    val shows: List<VodItem>,
    // the server's key for the movies list is "moves"
    @SerialName("moves") val movies: List<VodItem>,
    val kids: List<VodItem>
)
