package com.box.tv.digital.data.model

import app.model.dialog.AlertStrings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SectionResponse(
    @SerialName("status") val status: String?,
    @SerialName("message") @get:JvmName("getMessageValue") val message: String? = null,
    @SerialName("data") val data: List<VodItem> = listOf()
): AlertStrings{

      override fun getTitle(): String? {
            return message
      }

      override fun getMessage(): String? {
            return status
      }

      override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionResponse) return false

            if (status != other.status) return false
            if (message != other.message) return false
            if (data != other.data) return false

            return true
      }

      override fun hashCode(): Int {
            var result = status?.hashCode() ?: 0
            result = 31 * result + (message?.hashCode() ?: 0)
            // List hashing follows item order and each VodItem's own hashCode.
            result = 31 * result + data.hashCode()
            return result
      }

      override fun toString(): String {
            return "SectionResponse(status=$status, message=$message, data=$data)"
      }
}
