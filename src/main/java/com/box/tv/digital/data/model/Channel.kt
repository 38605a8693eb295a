/*
 * Models a serializable channel whose program list is checked against the current time to find the
 * running program, its index and the next one to start.
 */
package com.box.tv.digital.data.model

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Channel(
    @SerialName("id")
    val id: String,
    @SerialName("channel_name")
    @JvmField val name: String,
    @SerialName("live_mode")
    val mode: String,
    @SerialName("logo_url")
    @JvmField
    val logoUrl: String,
    @SerialName("hls_url")
    val url: String? = null,
    val quality: String? = null,
    val description: String? = null,
    @SerialName("playlist")
    @JvmField val programs: List<Program>,
    @Transient
    @JvmField var selected: Boolean = false
) {
    /**
     * Picks the first listed program that has not ended, so list order decides the result; null
     * when all have ended or the list is empty.
     */
    val currentProgram: Program? get() {
        return programs.firstOrNull { it.endDate.time >= Date().time }
    }

    // Falls back to the first entry when every program has already ended.
    val number: Int get() {
        val index = programs.indexOfFirst { it.endDate.time >= Date().time }
        return if (index != -1) index else 0
    }

    /**
     * Compares start times, so a program that began moments ago is skipped; null when none starts
     * later.
     */
    val nextProgram: Program? get() {
        return programs.firstOrNull { it.startDate.time >= Date().time }
    }
}
