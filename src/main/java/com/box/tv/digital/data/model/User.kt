/*
 * Decodes a user account response, with defaults such as id 1, empty strings and
 * RegistrationType.FULL filling any field the server leaves out. SignupTypeSerializer turns the
 * verified field into a RegistrationType. Login is derived from email and phone at construction
 * and is never serialized.
 */
package com.box.tv.digital.data.model

import app.model.RegistrationType
import app.model.dialog.AlertStrings
import app.network.serial.SignupTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class User(
    val status: String?,
    @SerialName("message") private val messageText: String? = null,
    @SerialName("ID") @JvmField val id: Int = 1,
    val birthday: String? = null,
    val email: String = "",
    @SerialName("firstname") @JvmField val firstName: String = "",
    @SerialName("lastname") @JvmField val lastName: String = "",
    val phone: String = "",
    @SerialName("verified") @Serializable(with = SignupTypeSerializer::class) @JvmField val registrationType: RegistrationType = RegistrationType.FULL
) : AlertStrings {
    // The name the account signs in with: its e-mail, or its phone when it has none.
    @Transient @JvmField val login: String = email.ifEmpty { phone }

    /**
     * As with Token, the alert title is the server's message text and the body is its status.
     */
    override val title get() = messageText

    override val message get() = status
}
