package com.box.tv.digital.data.model

import app.model.dialog.AlertStrings
import kotlinx.serialization.Serializable

@Serializable
data class VodSingleResponse(
    override val status: String?,
    override val message: String? = null,
    val data: VodSingle? = null
) : AlertStrings
