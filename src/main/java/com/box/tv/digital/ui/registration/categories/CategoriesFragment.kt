/*
 * Shows the registration categories in a three-column grid, using the RegistrationViewModel that
 * the activity owns. The adapter's checked handler gets that view model, and the categories
 * LiveData feeds the adapter's data.
 */
package com.box.tv.digital.ui.registration.categories

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.databinding.RegistrationBinding2
import app.ui.base.BaseFragment
import app.registration.category.adapter.CategoryAdapter
import app.registration.category.adapter.CategoryCheckedHandler
import com.box.tv.digital.R
import com.box.tv.digital.ui.registration.RegistrationViewModel
import common.extensions.hideKeyboard
import kotlinx.android.synthetic.main.fragment_registration_categories.*

class CategoriesFragment : BaseFragment<RegistrationBinding2, RegistrationViewModel>(R.layout.fragment_registration_categories) {

    override fun observeNavById(id: Int) {
        super.observeNavById(id)
        // Navigating to this destination finishes the activity together with those below it in the
        // task, so back cannot return into sign-up.
        if (id == R.id.tvActivityFromReg) {
            activity?.finishAffinity()
        }
    }

    // Scoping to the activity lets every sign-up step share one set of inputs.
    override val viewModel by createViewModelLazy(
        RegistrationViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    // Lazy, so viewModel is only read once the fragment is attached.
    private val categoriesAdapter by lazy {
        CategoryAdapter(CategoryCheckedHandler(viewModel))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewReady() {
        requireBinding().setViewModel(viewModel)

        hideKeyboard()

        rvCategories.layoutManager = GridLayoutManager(requireContext(), 3)
        rvCategories.adapter = categoriesAdapter
        (rvCategories.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Observing through viewLifecycleOwner removes the observer when the view is destroyed.
        viewModel.categories.observe(viewLifecycleOwner, Observer(categoriesAdapter::setData))
    }
}
