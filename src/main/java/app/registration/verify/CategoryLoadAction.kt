/*
 * Starts loading program categories by building a GET request to program-category and handing it
 * to CategoryLoader. On success the view model gets at most nine categories. The failure and
 * completion callbacks here do nothing, so errors show only through CategoryLoader's own handling.
 */
package app.registration.verify

import androidx.lifecycle.viewModelScope
import com.box.tv.digital.data.model.CategoryResponse
import com.box.tv.digital.ui.registration.RegistrationViewModel
import app.util.update
import com.github.kittinunf.fuel.httpGet
import kotlinx.coroutines.launch

class CategoryLoadAction(
    private val viewModel: RegistrationViewModel
) : () -> Unit {

    override fun invoke() {
        val request = "program-category".httpGet()

        val success: (Any) -> Unit = { response ->
            val data = response as CategoryResponse
            // Only the first nine categories are offered
            viewModel.categories.update(
                data.categories.take(9)
            )
        }

        val failure: (Any) -> Unit = { _ -> }

        val complete: () -> Unit = {}

        // Because the load runs in viewModelScope, it is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch {
            CategoryLoader(
                viewModel = viewModel,
                request = request,
                onSuccess = success,
                onFailure = failure,
                onComplete = complete
            ).run { load() }
        }
    }
}
