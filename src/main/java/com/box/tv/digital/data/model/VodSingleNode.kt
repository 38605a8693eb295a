package com.box.tv.digital.data.model

import app.model.Language
import app.prefs.PrefsStore
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VodSingleNode(
    val id: String,
    @JvmField
    val banner: String,
    val name: String,
    @SerialName("name_ru") val nameRu: String,
    @SerialName("name_en") val nameEn: String,
    @SerialName("video_url") val videoUrl: String,
    @JvmField
    val duration: String,
) {
    /** Name in the language currently selected in the preferences. */
    fun localizedName(): String
        = when (PrefsStore.tempLanguage) {
            // Without an else branch, a new Language value will not compile until it is mapped
            // here.
            Language.ENG -> nameEn
            Language.RUS -> nameRu
            // Armenian uses the unsuffixed name field.
            Language.ARM -> name
        }
}
