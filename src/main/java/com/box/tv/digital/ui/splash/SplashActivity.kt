/*
 * Hosts the splash screen under AppTheme.
 */
package com.box.tv.digital.ui.splash

import android.os.Bundle
import app.ui.base.BaseActivity
import com.box.tv.digital.R

class SplashActivity : BaseActivity(R.layout.activity_splash) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so views created there use this theme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}
