/*
 * Serves as the base for fragments that bind their view with data binding. Once the view exists,
 * it wires the view model's alert, navigation, back and connectivity streams to dialogs and the
 * nav controller. The order is: onCreate calls onViewInitialized, onViewCreated binds, subscribes
 * and then calls onViewReady, and onDestroy calls onLeave. A single lazily built, non-cancelable
 * no-internet dialog shows when connectivity turns false and hides when it returns.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import app.ui.common.EventObserver
import app.model.dialog.AlertData
import com.box.tv.digital.R
import com.box.tv.digital.ui.base.BaseViewModel

abstract class BaseFragment<T: ViewDataBinding, V: BaseViewModel>(
    layoutRes: Int
): Fragment(layoutRes) {

    lateinit var binding: T

    /**
     * This throws until onViewCreated has assigned binding.
     */
    fun requireBinding(): T = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onViewInitialized()
    }

    override fun onDestroy() {
        super.onDestroy()
        onLeave()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DataBindingUtil.bind(view)!!
        // All observers below use viewLifecycleOwner, so their subscriptions end with the view
        // rather than with the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.alertLiveData
            .distinctUntilChanged()
            .observe(this.viewLifecycleOwner, EventObserver { alert: AlertData ->
                this.showAlertDialog(alert)
            })
        viewModel.navId
            .distinctUntilChanged()
            .observe(this.viewLifecycleOwner, EventObserver { id ->
                observeNavById(id)
            })
        viewModel.navDirections
            .distinctUntilChanged()
            .observe(this.viewLifecycleOwner, EventObserver { nav ->
                findNavController().navigate(nav.actionId, nav.arguments)
            })
        viewModel.navBack
            .distinctUntilChanged()
            .observe(this.viewLifecycleOwner, EventObserver {
                findNavController().navigateUp()
            })
        // This stream has no distinctUntilChanged, so every posted state reaches the handler,
        // including repeated ones.
        viewModel.showNoInternet.observe(this.viewLifecycleOwner, LambdaObserver { state: Boolean ->
            if (state) {
                // The check avoids building the dialog only to hide it when the connection was
                // never lost.
                if (errorDialogLazy.isInitialized()) {
                    // The connection is back while the dialog shows: the screen's request runs again,
                    // as "try again" would (a view model shared with the activity is retried by it).
                    if (errorDialog.isShowing && viewModel !== (activity as? BaseDataBindingActivity<*, *>)?.viewModel) viewModel.retry()
                    errorDialog.hide()
                }
            } else {
                // After the pending dismiss of a "try again" that failed at once, not before it.
                view.post { errorDialog.show() }
            }
        })
        onViewReady()
    }

    abstract val viewModel: V

    open fun onViewInitialized() = Unit

    open fun onViewReady() = Unit

    open fun onLeave() = Unit

    /**
     * By default this navigates to the given destination or action id, and subclasses may override
     * it to handle ids themselves.
     */
    open fun observeNavById(id: Int) =
        findNavController().navigate(id)

    /**
     * The dialog is built on first access of errorDialog, and its try-again button calls
     * viewModel.retry.
     */
    private val errorDialogLazy = lazy {
        showAlertDialog(
            AlertData(
                R.string.warning,
                messageRes = R.string.no_internet_message,
                iconRes = R.drawable.ic_no_wifi,
                positiveBtnRes = R.string.try_again,
                positiveButtonClick = viewModel.retry,
                cancelable = false
            )
        )
    }
    val errorDialog by errorDialogLazy

}
