// What the Kotlin Android Extensions plugin, which Kotlin 2 no longer has, generated for this layout:
// the views that the code names, looked up by id.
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
