/*
 * Shows the contact-us layout and binds a fragment-scoped ContactUsViewModel to it, and the base
 * class gets that same instance through the viewModel override.
 */
package com.box.tv.digital.ui.tv.contact_us

import androidx.fragment.app.viewModels
import app.ui.databinding.ContactUsBinding
import app.ui.base.BaseFragment
import com.box.tv.digital.R
import com.box.tv.digital.ui.base.BaseViewModel

class ContactUsFragment : BaseFragment<ContactUsBinding, BaseViewModel>(R.layout.fragment_contact_us) {

    private val contactUsViewModel: ContactUsViewModel by viewModels()

    override val viewModel: BaseViewModel get() = contactUsViewModel

    override fun onViewReady() {
        requireBinding().setViewModel(contactUsViewModel)
    }

}
