/*
 * Once the base logout has run, sends navigation to the splash activity.
 */
package com.box.tv.digital.ui.tv.more

import com.box.tv.digital.R
import com.box.tv.digital.ui.base.BaseViewModel

class MoreViewModel : BaseViewModel() {

    override fun logout() {
        super.logout()

        navigate(R.id.splashActivity)
    }

}
