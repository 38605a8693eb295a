package com.box.tv.digital.ui.terms

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.common.onClick
import com.box.tv.digital.R

/**
 * The terms of use: a title, the text and a close button that goes back. Sign-up (termsFragment)
 * and More (termsFragmentTv) both open it.
 */
class TermsFragment : Fragment(R.layout.fragment_terms) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnClose).onClick { findNavController().navigateUp() }
    }
}
