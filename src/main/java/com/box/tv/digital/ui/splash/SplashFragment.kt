/*
 * Shows the splash screen with its own fragment-scoped SplashViewModel. When that model navigates
 * to tvActivity, it finishes this activity and the ones below it in the task.
 */
package com.box.tv.digital.ui.splash

import androidx.fragment.app.viewModels
import com.box.tv.digital.R
import app.ui.base.BaseFragment
import app.ui.databinding.SplashBinding

class SplashFragment : BaseFragment<SplashBinding, SplashViewModel>(R.layout.fragment_splash) {

    private val viewModelDelegate = viewModels<SplashViewModel>()

    override val viewModel: SplashViewModel by viewModelDelegate

    override fun observeNavById(id: Int) {
        // The base handling runs first, and only tvActivity adds a further step.
        super.observeNavById(id)
        when (id) {
            R.id.tvActivity -> {
                activity?.finishAffinity()
            }
        }
    }

    override fun onViewReady() {
        binding.setViewModel(viewModel)
    }
}
