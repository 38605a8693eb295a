/*
 * Screen that shows the activity_login layout; all behaviour comes from BaseActivity.
 */
package com.box.tv.digital.ui.login

import app.ui.base.BaseActivity
import com.box.tv.digital.R

class LoginActivity : BaseActivity(R.layout.activity_login) {

}
