/*
 * Decodes a device list with its limit and serves the reply as AlertStrings.
 */
package com.box.tv.digital.data.model

import app.model.dialog.AlertStrings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceResponse(
    val status: String?,
    @SerialName("message") val messageText: String? = null,
    val devices: List<Device> = emptyList(),
    @SerialName("device_limit")
    val deviceLimit: Int = 0
) : AlertStrings {
    /**
     * The title comes from the message field and the message from status, so both can be null.
     */
    override val title: String? get() {
        return messageText
    }

    override val message: String? get() {
        return status
    }
}
