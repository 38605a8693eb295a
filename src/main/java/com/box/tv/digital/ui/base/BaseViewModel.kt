package com.box.tv.digital.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.NavDirections
import app.ui.common.ConnectionStatus
import app.ui.common.Event
import app.ext.update
import app.model.dialog.AlertData
import app.prefs.PrefsStore

abstract class BaseViewModel : ViewModel() {
    var retryAction: (() -> Unit)? = null

    val messageResIdEvent = MutableLiveData<Event<Int>>()
    val finishEvent = MutableLiveData<Event<Unit>>()
    val navigationEvent = MutableLiveData<Event<NavDirections>>()
    val alertEvent = MediatorLiveData<Event<AlertData>>()

    val connectivity: LiveData<Boolean> = ConnectionStatus.isConnected.distinctUntilChanged()

    fun showAlert(alert: AlertData) {
        alertEvent.update(Event(alert))
    }

    open fun resetState() {
        PrefsStore.token = null
        PrefsStore.refreshToken = null
        PrefsStore.tokenExpiry = null
    }

    fun navigate(directions: NavDirections) {
        navigationEvent.update(Event(directions))
    }

    fun showMessage(messageRes: Int) {
        messageResIdEvent.update(Event(messageRes))
    }

    fun finish() {
        finishEvent.update(Event(Unit))
    }
}
