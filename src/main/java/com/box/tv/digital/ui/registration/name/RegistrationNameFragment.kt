/*
 * Builds the birth-date step of registration by binding the activity-scoped RegistrationViewModel
 * to the layout and wiring two buttons. The birth-date button opens a DatePickerDialog that has a
 * maximum date and starts on the model's current birthDate when one is set. The chosen date is
 * passed through DateSetListener to a BirthDateListener tied to this fragment. The close button
 * finishes the host activity.
 */
package com.box.tv.digital.ui.registration.name

import android.app.DatePickerDialog
import androidx.fragment.app.activityViewModels
import com.box.tv.digital.R
import com.box.tv.digital.ui.registration.RegistrationViewModel
import com.google.android.material.button.MaterialButton
import app.ui.ids.ViewIds
import app.ui.databinding.RegistrationBinding3
import app.ui.base.BaseFragment
import app.registration.BirthDateListener
import app.client.main.core.util.date.DateSetListener
import app.ui.common.onClick
import java.util.Calendar
import java.util.TimeZone

class RegistrationNameFragment : BaseFragment<RegistrationBinding3, RegistrationViewModel>(R.layout.fragment_registration_name) {

    /**
     * Scoped to the activity, so every registration fragment in it reads and writes the same
     * RegistrationViewModel instance.
     */
    private val viewModelDelegate = activityViewModels<RegistrationViewModel>()

    override val viewModel: RegistrationViewModel by viewModelDelegate

    override fun onViewReady() {
        binding.setViewModel(viewModel)
        requireView().findViewById<MaterialButton>(ViewIds.btnBirthDay)
            .onClick(BirthDayClickAction())

        requireView().findViewById<MaterialButton>(ViewIds.btnClose)
            .onClick(CloseClickAction())

    }

    internal inner class BirthDayClickAction : () -> Unit {

        override fun invoke() {
            val context = requireContext()
            // May be null, in which case the picker keeps its own default date.
            val date = this@RegistrationNameFragment.viewModel.birthDate.value
            val callback = BirthDateListener(this@RegistrationNameFragment)
            val dialog = DatePickerDialog(context)
            val picker = dialog.datePicker
            // the latest selectable birth date lies eighteen years back
            val current = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { roll(Calendar.YEAR, -18) }
            // The limit is taken in milliseconds from the UTC calendar built above.
            picker.maxDate = current.timeInMillis
            if (date != null) {
                // A default-zone Calendar splits the date into parts; its zero-based MONTH is the
                // form updateDate expects.
                with(Calendar.getInstance()) {
                    setTime(date)
                    picker.updateDate(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH))
                }
            }
            dialog.setOnDateSetListener(DateSetListener(date, callback))
            dialog.show()
        }
    }

    internal inner class CloseClickAction : () -> Unit {

        override fun invoke() {
            // Does nothing once the fragment is detached, because activity is then null.
            activity?.finish()
        }
    }
}
