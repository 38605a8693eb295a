/*
 * Serializable device entry where every stored field has a default so absent keys still decode;
 * the selection flag is left out of serialization.
 */
package com.box.tv.digital.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Device(
    @SerialName("user_id")
    val userId: String = "",
    @SerialName("dev_id")
    @JvmField val id: String = "",
    @SerialName("dev_name")
    @JvmField val name: String = "",
    @Transient
    @JvmField var isSelected: Boolean = false
)
