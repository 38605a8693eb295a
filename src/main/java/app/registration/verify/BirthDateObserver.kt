package app.registration.verify

import androidx.lifecycle.Observer
import app.util.setLiveValue
import com.box.tv.digital.ui.registration.RegistrationViewModel
import java.util.Date

class BirthDateObserver(private val viewModel: RegistrationViewModel) : Observer<Date> {

    /**
     * The new date itself is unused; validity is recomputed from the view model.
     */
    override fun onChanged(date: Date) {
        viewModel.isFourthStepValid.setLiveValue(viewModel.isFirstStepValid())
    }
}
