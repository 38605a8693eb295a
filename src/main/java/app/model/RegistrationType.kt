/*
 * Registration kinds are serialized through SignupTypeSerializer rather than by enum name.
 */
package app.model

import app.network.serial.SignupTypeSerializer
import kotlinx.serialization.Serializable

@Serializable(with = SignupTypeSerializer::class)
enum class RegistrationType {
    EMAIL, PHONE, FULL
}
