/*
 * Holds one scheduled program decoded by kotlinx.serialization, with DateSerializer reading its
 * start and end dates and a name in three languages. Its time checks read the system clock on each
 * call, so one unchanged object moves from upcoming to live to aired.
 */
package com.box.tv.digital.data.model

import app.model.Language
import app.prefs.PrefsStore
import app.network.serial.DateSerializer
import java.util.Calendar
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class Program(@SerialName("id") val id: String,
              @SerialName("start_date") @Serializable(DateSerializer::class) @JvmField val startDate: Date,
              @SerialName("end_date") @Serializable(DateSerializer::class) val endDate: Date,
              @SerialName("name_en") val nameEn: String,
              @SerialName("name") val name: String,
              @SerialName("name_ru") val nameRu: String
){

      // Without an explicit value, a program counts as selected while it is on air
      @SerialName("selected")
      var selectedFlag: Boolean? = null
            get() = field ?: isLive()

      /**
       * Set once at construction to the day of month of startDate in the default time zone, so
       * programs starting on 3 March and 3 April both get 3.
       */
      @SerialName("startDay")
      val groupId: Int = Calendar.getInstance().run {
            time = startDate
            get(Calendar.DAY_OF_MONTH)
      }

      @Transient
      @JvmField var showHeader: Boolean = false

      /**
       * Cached playback progress of this program; never serialized.
       */
      @Transient
      var progress: Int? = null

      /**
       * Both bounds are inclusive, so at exactly endDate the program still counts as live; with
       * selectedFlag unset, its getter follows this result.
       */
      fun isLive(): Boolean{
            val date = Date()
            return startDate.time <= date.time && endDate.time >= date.time
      }

      // A program has aired once its start time has passed.
      fun hasAired(): Boolean = startDate.before(Date())

      /**
       * The comparison is strict, so at the exact start instant neither this nor hasAired is true.
       */
      val isUpcoming: Boolean get() = startDate.after(Date())

      // The label marks the program on air, whichever is selected.
      fun isLabelVisible(): Boolean = isLive()

      /**
       * Java callers see getTitle(), and since the when has no else, each new Language value needs
       * a branch here.
       */
      @JvmName("getTitle") fun title(): String{
            val res =  when(PrefsStore.tempLanguage){
                  Language.RUS -> nameRu
                  Language.ENG -> nameEn
                  Language.ARM -> name
            }
            // Every backslash is dropped, so a name stored as Tom\'s shows as Tom's.
            return res.replace("\\", "")
      }

      /**
       * showHeader counts for equality and hashing, but selectedFlag, progress and groupId do not,
       * so changing showHeader on a Program held in a hashed set changes its hash.
       */
      override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Program) return false

            if (id != other.id) return false
            if (startDate != other.startDate) return false
            if (endDate != other.endDate) return false
            if (nameEn != other.nameEn) return false
            if (name != other.name) return false
            if (nameRu != other.nameRu) return false
            if (showHeader != other.showHeader) return false

            return true
      }

      override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + startDate.hashCode()
            result = 31 * result + endDate.hashCode()
            result = 31 * result + nameEn.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + nameRu.hashCode()
            result = 31 * result + (if (showHeader) 1 else 0)
            return result
      }

      override fun toString(): String {
            return "Program(id=$id, startDate=$startDate, endDate=$endDate, nameEn=$nameEn, name=$name, nameRu=$nameRu, showHeader=$showHeader)"
      }
}
