/*
 * Fills a name form from the user held by the activity-scoped TvViewModel and binds the form's
 * view model to the layout. When navigation to the settings screen is observed, it calls fetchUser
 * on TvViewModel.
 */
package com.box.tv.digital.ui.tv.more.settings.personal_data

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.box.tv.digital.R
import app.ui.databinding.AbstractPersonalDataBinding
import app.ui.base.BaseFragment
import com.box.tv.digital.ui.base.BaseViewModel
import com.box.tv.digital.ui.tv.TvViewModel
import app.util.update

/**
 * Both name fields are always written while seeded, so areFieldsFilled() sees each field and
 * canSubmit can turn true for a loaded user.
 */
class PersonalDataFragment : BaseFragment<AbstractPersonalDataBinding, BaseViewModel>(R.layout.fragment_personal_data) {

    override val viewModel : PersonalDataViewModel by viewModels()

    private val tvViewModel : TvViewModel by activityViewModels()

    override fun onViewReady() {
        val binding = requireBinding()

        // The form is seeded only if a user is already loaded. With a null value both fields stay
        // empty and canSubmit never gets a value.
        tvViewModel.userLiveData.value?.let {
            viewModel.firstName.update(it.firstName)
            viewModel.lastName.update(it.lastName)
        }
        binding.setViewModel(viewModel)
    }


    override fun observeNavById(navId: Int) {
        super.observeNavById(navId)

        when (navId) {
            R.id.action_personalDataFragment_to_settingsFragment -> {
                tvViewModel.fetchUser()
            }
        }

    }
}
