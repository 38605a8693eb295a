package com.box.tv.digital.data.model

import app.model.dialog.AlertStrings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceResponse(
    val status: String?,
    val message: String? = null,
    val devices: List<Device> = emptyList(),
    @SerialName("device_limit")
    val deviceLimit: Int = 0
) : AlertStrings {
    /**
     * Message is the alert title and status its body; either may be null.
     */
    override fun getTitle(): String? {
        return message
    }

    override fun getBody(): String? {
        return status
    }
}
