// What the Kotlin Android Extensions plugin, which Kotlin 2 no longer has, generated for this layout:
// the views that the code names, looked up by id.
package kotlinx.android.synthetic.main.fragment_activate_email_pin

import android.widget.EditText
import androidx.fragment.app.Fragment
import com.box.tv.digital.R

/**
 * The views of fragment_activate_email_pin that ActivateEmailPinFragment reaches by id (stand-in
 * for the Kotlin Android Extensions' synthetic properties).
 */
val Fragment.etPin: EditText
    get() = requireView().findViewById(R.id.etPin)
