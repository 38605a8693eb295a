/*
 * Exposes the send-data preference as LiveData, read once from PrefsStore when the view model is
 * created.
 */
package com.box.tv.digital.ui.tv.more.settings

import androidx.lifecycle.MutableLiveData
import app.prefs.PrefsStore
import com.box.tv.digital.ui.base.BaseViewModel

class SettingsViewModel : BaseViewModel() {

    @JvmField
    val settingEnabled: MutableLiveData<Boolean> = MutableLiveData(PrefsStore.shared.isSendDataEnabled())

}
