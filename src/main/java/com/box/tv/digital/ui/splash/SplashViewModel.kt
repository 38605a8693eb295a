/*
 * At construction, creates the splash service and requests tvActivity when PrefsStore reports a
 * logged-in user.
 */
package com.box.tv.digital.ui.splash

import app.prefs.PrefsStore
import com.box.tv.digital.R
import com.box.tv.digital.ui.base.BaseViewModel

class SplashViewModel : BaseViewModel() {

    val serviceDelegate = lazy(ServiceFactory)

    val service by serviceDelegate

    init {
        // Reading service forces ServiceFactory to run here rather than on first use.
        checkNotNull(service)
        if (PrefsStore.isLoggedIn()) {
            navigate(R.id.tvActivity)
        }
    }
}
