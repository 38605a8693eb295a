/*
 * Wraps a server reply with a status, a message and a list of VodItem entries, and presents the
 * status and message as alert text through AlertStrings.
 */
package com.box.tv.digital.data.model

import app.model.dialog.AlertStrings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SectionResponse(
    @SerialName("status") val status: String?,
    @SerialName("message") @get:JvmName("getMessageValue") val messageText: String? = null,
    @SerialName("data") val items: List<VodItem> = listOf()
): AlertStrings{

      /**
       * As in the recovery reply, the served message is the title and status is the message text.
       */
      override val title: String? get() {
            return messageText
      }

      override val message: String? get() {
            return status
      }

      override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionResponse) return false

            if (status != other.status) return false
            if (messageText != other.messageText) return false
            // List equality compares items in order using VodItem's own equals, so two replies
            // with the same items in a different order are not equal.
            if (items != other.items) return false

            return true
      }

      override fun hashCode(): Int {
            var result = status?.hashCode() ?: 0
            result = 31 * result + (messageText?.hashCode() ?: 0)
            result = 31 * result + items.hashCode()
            return result
      }

      override fun toString(): String {
            return "SectionResponse(status=$status, message=$messageText, data=$items)"
      }
}
