package com.box.tv.digital.data.model

import app.prefs.PrefsStore
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VodSingleNode(
    val id: String,
    val banner: String,
    val name: String,
    @SerialName("name_ru") val nameRu: String,
    @SerialName("name_en") val nameEn: String,
    @SerialName("video_url") val videoUrl: String,
    val duration: String,
) {
    /** Name in the language currently selected in the preferences. */
    val localizedName: String
        get() = when (PrefsStore.shared.tempLanguage) {
            // Without an else branch, a new Language value will not compile until it is mapped
            // here.
            Language.ENGLISH -> nameEn
            Language.RUSSIAN -> nameRu
            // Uzbek uses the unsuffixed name field.
            Language.UZBEK -> name
        }
}
