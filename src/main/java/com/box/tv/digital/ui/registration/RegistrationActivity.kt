/*
 * Hosts the sign-up screens through the activity_registration layout.
 */
package com.box.tv.digital.ui.registration

import app.ui.base.BaseActivity
import com.box.tv.digital.R

class RegistrationActivity : BaseActivity(R.layout.activity_registration)
