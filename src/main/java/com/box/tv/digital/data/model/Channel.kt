package com.box.tv.digital.data.model

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * playing is not serialized, so decoded channels always start with it false.
 */
@Serializable
data class Channel(
    @SerialName("id")
    val id: String,
    @SerialName("channel_name")
    val channelName: String,
    @SerialName("live_mode")
    val liveMode: String,
    @SerialName("logo_url")
    val logoUrl: String,
    @SerialName("hls_url")
    val hlsUrl: String? = null,
    @SerialName("playlist")
    val playList: List<Program>,
    @Transient
    var playing: Boolean = false
) {
    fun getCurrentProgram(): Program? {
        // First program not yet ended; null when all have ended or the list is empty.
        return playList.firstOrNull { it.endDate.time >= Date().time }
    }

    // Falls back to the first entry when every program has already ended.
    fun getCurrentProgramIndex(): Int {
        val index = playList.indexOfFirst { it.endDate.time >= Date().time }
        // An empty list also yields 0, which is not a valid index.
        return if (index != -1) index else 0
    }

    fun getNextProgram(): Program? {
        return playList.firstOrNull { it.startDate.time >= Date().time }
    }
}
