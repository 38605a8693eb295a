package com.box.tv.digital.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.NavDirections
import app.ui.common.ConnectionStatus
import app.ui.common.Event
import app.util.update
import app.model.AppSession
import app.model.dialog.AlertData
import app.prefs.PrefsStore

abstract class BaseViewModel : ViewModel() {
    var retryAction: (() -> Unit)? = null

    /**
     * Re-runs the last action started through runAction (the no-internet dialog's "try again").
     */
    val retry: () -> Unit = { retryAction?.invoke() }

    val messageResIdEvent = MutableLiveData<Event<Int>>()
    val finishEvent = MutableLiveData<Event<Unit>>()
    val navId = MutableLiveData<Event<Int>>()
    val navDirections = MutableLiveData<Event<NavDirections>>()
    val navBack = MutableLiveData<Event<Unit>>()
    val alertLiveData = MediatorLiveData<Event<AlertData>>()

    /**
     * Every report, repeats included: a request that fails again after "try again" shows the
     * dialog again.
     */
    val showNoInternet: LiveData<Boolean> = ConnectionStatus.connectedLiveData

    /**
     * Remembers the action for retry, then runs it.
     */
    fun runAction(action: () -> Unit) {
        retryAction = action
        action()
    }

    fun showAlert(alert: AlertData) {
        alertLiveData.update(Event(alert))
    }

    open fun logout() {
        PrefsStore.clearToken(null)
        PrefsStore.clearRefreshToken()
        PrefsStore.clearTokenExpiry()
        AppSession.user = null
        sessionEnded.update(Event(Unit))
    }

    fun navigate(id: Int) {
        navId.update(Event(id))
    }

    fun navigate(directions: NavDirections) {
        navDirections.update(Event(directions))
    }

    fun navigateBack() {
        navBack.update(Event(Unit))
    }

    fun showMessage(messageRes: Int) {
        messageResIdEvent.update(Event(messageRes))
    }

    fun finish() {
        finishEvent.update(Event(Unit))
    }

    companion object {
        /**
         * Fires on every logout, whichever view model ends the session; TvActivity leaves for the
         * splash on it.
         */
        val sessionEnded = MutableLiveData<Event<Unit>>()
    }
}
