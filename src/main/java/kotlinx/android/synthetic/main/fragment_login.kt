package kotlinx.android.synthetic.main.fragment_login

import androidx.fragment.app.Fragment
import com.box.tv.digital.R
import com.google.android.material.button.MaterialButton

/**
 * The views of fragment_login that LoginFragment reaches by id (stand-in for the Kotlin Android
 * Extensions' synthetic properties).
 */
val Fragment.btnClose: MaterialButton
    get() = requireView().findViewById(R.id.btnClose)
