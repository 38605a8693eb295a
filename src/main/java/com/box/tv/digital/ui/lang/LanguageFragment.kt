/*
 * Language picker screen. On creation it checks and focuses the radio button of the stored
 * language. It then listens for a new choice, saves it and recreates the hosting activity. The
 * close button goes back up the navigation stack.
 */
package com.box.tv.digital.ui.lang

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.common.onClick
import app.model.Language
import app.prefs.PrefsStore
import com.box.tv.digital.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton

class LanguageFragment : Fragment(R.layout.fragment_language) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The button is checked before the change listener is attached, so showing the stored
        // choice neither saves it nor recreates the activity.
        requireView().findViewById<RadioGroup>(R.id.radio_group).check(
            when(PrefsStore.language) {
               Language.RUS -> {
                   requireView().findViewById<MaterialRadioButton>(R.id.ru_btn).requestFocus()
                   R.id.ru_btn
               }
                Language.ENG -> {
                    requireView().findViewById<MaterialRadioButton>(R.id.eng_btn).requestFocus()
                    R.id.eng_btn
                }
                Language.ARM -> {
                    requireView().findViewById<MaterialRadioButton>(R.id.arm_btn).requestFocus()
                    R.id.arm_btn
                }
            }
        )

        requireView().findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { _, checkedId ->
            val lang = PrefsStore.language
            // Any id other than the English or Russian buttons maps to ARM.
            val newLang = when(checkedId) {
                R.id.eng_btn -> Language.ENG
                R.id.ru_btn -> Language.RUS
                else -> Language.ARM
            }
            // Picking the stored language again does nothing. A new one is saved as both language
            // and tempLanguage before the activity is recreated.
            if (lang != newLang) {
                PrefsStore.language = newLang
                PrefsStore.tempLanguage = newLang
                activity?.recreate()
            }
        }


        requireView().findViewById<MaterialButton>(R.id.btnClose).onClick {
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
