package com.box.tv.digital.data.model

import app.model.RegistrationType
import app.model.dialog.AlertStrings
import app.network.serial.SignupTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing fields decode to defaults: id becomes 1 and verified becomes FULL.
 */
@Serializable
data class User(
    val status: String?,
    private val message: String? = null,
    @SerialName("ID") val id: Int = 1,
    val birthday: String? = null,
    val email: String = "",
    @SerialName("firstname") val firstName: String = "",
    @SerialName("lastname") val lastName: String = "",
    val phone: String = "",
    @Serializable(with = SignupTypeSerializer::class) val verified: RegistrationType = RegistrationType.FULL
) : AlertStrings {
    /**
     * The alert title is the server's message and the alert body is status.
     */
    override fun getTitle(): String? = message

    override fun getMessage(): String? = status
}
