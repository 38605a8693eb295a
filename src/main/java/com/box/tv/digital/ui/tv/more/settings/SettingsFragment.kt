/*
 * Shows the settings layout and binds a fragment-scoped SettingsViewModel to it, and the base
 * class gets that same instance through the viewModel override.
 */
package com.box.tv.digital.ui.tv.more.settings

import androidx.fragment.app.viewModels
import app.ui.databinding.SettingsBinding
import app.ui.base.BaseFragment
import com.box.tv.digital.R
import com.box.tv.digital.ui.base.BaseViewModel

class SettingsFragment : BaseFragment<SettingsBinding, BaseViewModel>(R.layout.fragment_settings) {

    private val settingsViewModel: SettingsViewModel by viewModels()

    override val viewModel: BaseViewModel get() = settingsViewModel

    override fun onViewReady() {
        requireBinding().setViewModel(settingsViewModel)
    }

}
