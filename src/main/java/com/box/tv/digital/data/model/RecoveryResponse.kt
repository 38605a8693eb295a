/*
 * Carries a server reply with a status, a message, a reset key and a user id, and presents it as
 * dialog text through AlertStrings.
 */
package com.box.tv.digital.data.model

import app.model.dialog.AlertStrings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RecoveryResponse(
    @SerialName("status") val status: String?,
    @SerialName("message") @get:JvmName("getMessageValue") val messageText: String?=null,
    @SerialName("reset_key") @JvmField val resetKey: String? = null,
    @SerialName("user_id") @JvmField val userId: String? = null
): AlertStrings {

      /**
       * The names cross over: the served message becomes the title and status becomes the message,
       * so status "error" with message "Not found" shows the title "Not found" over the body
       * "error".
       */
      override val title: String? get() {
            return messageText
      }

      override val message: String? get() {
            return status
      }

      override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecoveryResponse) return false

            if (status != other.status) return false
            if (messageText != other.messageText) return false
            if (resetKey != other.resetKey) return false
            if (userId != other.userId) return false

            return true
      }

      /**
       * Null fields hash as 0, matching equals, which compares all four fields.
       */
      override fun hashCode(): Int {
            var result = status?.hashCode() ?: 0
            result = 31 * result + (messageText?.hashCode() ?: 0)
            result = 31 * result + (resetKey?.hashCode() ?: 0)
            result = 31 * result + (userId?.hashCode() ?: 0)
            return result
      }

      override fun toString(): String {
            return "RecoveryResponse(status=$status, message=$messageText, resetKey=$resetKey, userId=$userId)"
      }

}
