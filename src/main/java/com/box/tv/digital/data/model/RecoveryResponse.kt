package com.box.tv.digital.data.model

import app.model.dialog.AlertStrings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RecoveryResponse(
    @SerialName("status") val status: String?,
    @SerialName("message") @get:JvmName("getMessageValue") val message: String?=null,
    @SerialName("reset_key") val resetKey: String? = null,
    @SerialName("user_id") val userId: String? = null
): AlertStrings {

      /**
       * The alert shows message as its title and status as its body.
       */
      override fun getTitle(): String? {
            return message
      }

      override fun getMessage(): String? {
            return status
      }

      override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecoveryResponse) return false

            if (status != other.status) return false
            if (message != other.message) return false
            if (resetKey != other.resetKey) return false
            if (userId != other.userId) return false

            return true
      }

      override fun hashCode(): Int {
            // Null fields hash as 0, so two instances with all fields null are equal with hash 0.
            var result = status?.hashCode() ?: 0
            result = 31 * result + (message?.hashCode() ?: 0)
            result = 31 * result + (resetKey?.hashCode() ?: 0)
            result = 31 * result + (userId?.hashCode() ?: 0)
            return result
      }

      override fun toString(): String {
            return "RecoveryResponse(status=$status, message=$message, resetKey=$resetKey, userId=$userId)"
      }

}
