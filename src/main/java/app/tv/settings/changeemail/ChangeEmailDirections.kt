/*
 * A navigation action that opens the change-email PIN screen, carrying email and code as string
 * arguments in a Bundle. getActionId ties it to the navigation graph action. equals and hashCode
 * compare both fields, so two actions with the same arguments are equal.
 */
package app.tv.settings.changeemail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.box.tv.digital.R

internal class ChangeEmailDirections {
  class ActionToChangeEmailPinFragment(public val email: String, public val code: String) :
      NavDirections {
    public constructor() : this("\"\"", "\"\"")

    public override fun getActionId(): Int = R.id.action_changeEmailFragment_to_changeEmailPinFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("code", this.code)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToChangeEmailPinFragment) return false
      if (this.email != other.email) return false
      if (this.code != other.code) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = email.hashCode()
      // Combines both fields with the usual 31 multiplier, which keeps it consistent with equals
      // comparing email and code.
      result = 31 * result + code.hashCode()
      return result
    }

    public override fun toString():
        String = "ActionChangeEmailFragmentToChangeEmailPinFragment(email=$email, code=$code)"
  }

  companion object
}
