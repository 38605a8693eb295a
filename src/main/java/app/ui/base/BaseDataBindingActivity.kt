/*
 * Inflates the activity layout through data binding, ties the binding to this activity's lifecycle
 * and shows the view model's alert events as material dialogs.
 */
package app.ui.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.distinctUntilChanged
import com.box.tv.digital.ui.base.BaseViewModel
import com.box.tv.digital.ui.tv.TvActivity
import app.ui.common.EventObserver
import app.model.dialog.AlertData

abstract class BaseDataBindingActivity<T: ViewDataBinding, V: BaseViewModel>(
    layoutResId: Int
): BaseActivity(layoutResId) {

    lateinit var binding: T

    abstract val viewModel: V

    override fun setContentView(layoutResID: Int) {
        // binding is assigned only here, so reading it before this method runs throws.
        binding = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false)
        binding.lifecycleOwner = this
        // This calls the View overload, so this method is not entered again.
        setContentView(binding.root)
        // Alerts are observed only after the binding is set, using this activity as the lifecycle
        // owner.
        viewModel.alertLiveData
            .distinctUntilChanged()
            .observe(this, EventObserver { alert: AlertData ->
                this.showMaterialDialog(alert)
            })
    }

}
