/*
 * Marks the categories step valid exactly when the observed list holds at least one entry; null
 * entries still count.
 */
package app.registration.verify

import androidx.lifecycle.Observer
import app.util.update
import com.box.tv.digital.ui.registration.RegistrationViewModel

class NameListObserver(private val viewModel: RegistrationViewModel) : Observer<List<Any?>> {

    override fun onChanged(t: List<Any?>) {
        viewModel.isCategoriesValid.update(!t.isEmpty())
    }
}
