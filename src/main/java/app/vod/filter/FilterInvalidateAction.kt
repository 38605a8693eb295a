/*
 * Callable that invalidates whatever pagedListEvents currently holds; it does nothing when that
 * value is null.
 */
package app.vod.filter

import com.box.tv.digital.ui.tv.vod.filter.FilterViewModel

class FilterInvalidateAction(private val viewModel: FilterViewModel) : Function0<Unit> {

    override fun invoke() { viewModel.pagedListEvents.value?.invalidate() }
}
