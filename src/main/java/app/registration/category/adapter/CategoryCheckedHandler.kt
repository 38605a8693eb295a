/*
 * Passes the checked category names from the adapter callback into the view model's selectedNames.
 */
package app.registration.category.adapter

import com.box.tv.digital.ui.registration.RegistrationViewModel
import app.util.update

class CategoryCheckedHandler(
    private val viewModel: RegistrationViewModel
) : (List<String>) -> Unit {

    override fun invoke(selected: List<String>) {
        viewModel.selectedNames.update(selected)
    }
}
