package com.box.tv.digital.ui.tv

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.prefs.PrefsStore
import app.ui.base.BaseDataBindingActivity
import app.ui.common.EventObserver
import app.ui.databinding.MainNavBinding
import com.box.tv.digital.R
import com.box.tv.digital.ui.base.BaseViewModel

/**
 * The TV shell: the screens of tv_graph in tvNavHost, with the bottom navigation under them.
 */
class TvActivity : BaseDataBindingActivity<MainNavBinding, TvViewModel>(R.layout.activity_tv) {

    override val viewModel: TvViewModel by viewModels()

    private lateinit var navController: NavController

    /**
     * True while ConnectionStatus says the connection is lost.
     */
    private var offline = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navController = (supportFragmentManager.findFragmentById(R.id.tvNavHost) as NavHostFragment).navController
        NavigationUI.setupWithNavController(binding.bnv, navController)
        navController.addOnDestinationChangedListener { _, _, _ -> showTabs() }
        // TvViewModel navigates before any screen that uses it is shown (the device check), so the
        // activity follows its events itself.
        viewModel.navId.observe(this, EventObserver { id -> navigateTo(id) })
        viewModel.navDirections.observe(this, EventObserver { nav -> navController.navigate(nav.actionId, nav.arguments) })
        viewModel.navBack.observe(this, EventObserver { navController.navigateUp() })
        viewModel.fullScreenLiveData.observe(this, Observer { showTabs() })
        BaseViewModel.sessionEnded.observe(this, EventObserver { leaveForSplash() })
        // The screens' no-internet dialog re-runs their own request; the shell's (token refresh,
        // device check) runs again once the connection is back.
        viewModel.showNoInternet.observe(this, Observer { connected ->
            if (connected && offline) viewModel.retry()
            offline = !connected
        })
    }

    /**
     * The bottom navigation shows unless the player is full screen or the device limit is reached
     * (replacing a device is the only way on there), read again whenever either changes.
     */
    private fun showTabs() {
        val hidden = viewModel.fullScreenLiveData.value == true || navController.currentDestination?.id == R.id.changeDeviceFragment
        binding.bnv.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    /**
     * A screen already on the back stack is returned to, not opened a second time (the device check
     * goes on to the channels screen the activity starts on).
     */
    private fun navigateTo(id: Int) {
        if (navController.currentDestination?.id == id || navController.popBackStack(id, false)) return
        navController.navigate(id)
    }

    /**
     * Posted, so that a screen that leaves for the splash itself (More's logout, account deletion)
     * has finished this activity first. A session started again since (isLoggedIn() is true while
     * tokens are stored) keeps the activity.
     */
    private fun leaveForSplash() {
        binding.root.post {
            if (!isFinishing && !PrefsStore.isLoggedIn()) {
                navController.navigate(R.id.splashActivity)
                finish()
            }
        }
    }
}
