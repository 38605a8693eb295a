/*
 * Passes a request and its callbacks to UserSessionCheck, scoped to the view model's
 * viewModelScope.
 */
package app.vod.list

import androidx.lifecycle.viewModelScope
import app.model.dialog.AlertStrings
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.core.Request

/**
 * Runs the VOD home request for [model] through UserSessionCheck.
 */
class VodUtils(private val model: BaseViewModel) {

    /**
     * A new UserSessionCheck is built on every call, and the result of its check() is returned
     * unchanged.
     */
    suspend fun execute(
        request: Request,
        onSuccess: (AlertStrings) -> Unit,
        onError: (AlertStrings) -> Unit,
        onDismiss: () -> Unit
    ) = UserSessionCheck(model.viewModelScope, model, request, onSuccess, onError, onDismiss).check()
}
