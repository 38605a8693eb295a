package com.box.tv.digital.ui.tv

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.RefreshTokenAction
import app.auth.TvService
import app.auth.verify.VerifyAuthFlow
import app.model.AppSession
import app.network.AppDispatchers
import app.util.update
import com.box.tv.digital.data.model.Device
import com.box.tv.digital.data.model.User
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.httpGet
import kotlinx.coroutines.launch

/**
 * The TV activity's view model, shared by its screens. Once created it refreshes the token, then
 * fetches the user and checks this device (RefreshTokenAction, TokenAction, RegisterDeviceAction).
 * The bindings read its LiveData as Java fields.
 */
class TvViewModel : BaseViewModel() {

    /**
     * The TV screens' request factory.
     */
    val service by lazy { TvService() }

    @JvmField
    val userLiveData = MutableLiveData<User>()

    @JvmField
    val devicesLiveData = MutableLiveData<List<Device>>()

    /**
     * The account's device limit, shown on the change-device screen and in More.
     */
    @JvmField
    val devicesAllowed = MutableLiveData(0)

    /**
     * Enables the change-device button: true while a device to replace is selected.
     */
    @JvmField
    val addNewDeviceButtonClickable = MutableLiveData(false)

    /**
     * The device chosen for replacement.
     */
    @JvmField
    var device: Device? = null

    /**
     * True until the channels screen shows its first list.
     */
    var isLoading = true

    /**
     * True while the channels screen plays in full screen; TvActivity hides its bottom navigation
     * then.
     */
    val fullScreenLiveData = MutableLiveData(false)

    init {
        runAction(RefreshTokenAction(this))
    }

    fun postMessageEvent(fullScreen: Boolean) {
        fullScreenLiveData.update(fullScreen)
    }

    /**
     * Loads the signed-in user into userLiveData and AppSession.user.
     */
    fun fetchUser() {
        val flow = VerifyAuthFlow(this, "users/".httpGet(), { user ->
            AppSession.user = user
            userLiveData.update(user)
        }, {}, AppDispatchers)
        viewModelScope.launch {
            flow.run(this)
        }
    }
}
