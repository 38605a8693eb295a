/*
 * Navigation directions from the email activation screen to the PIN screen, carrying a code and an
 * email as string arguments. Equality and hash code compare both values, so two actions with the
 * same arguments are equal.
 */
package app.tv.settings.verify

import android.os.Bundle
import androidx.navigation.NavDirections
import com.box.tv.digital.R

/**
 * The private constructor leaves only the nested action class to be created.
 */
class ActivateEmailDirections private constructor() {
  class ActionTvActivateEmailFragmentToActivateEmailPinFragment(public val code: String = "\"\"",
      public val email: String = "\"\"") : NavDirections {
    override fun getActionId(): Int = R.id.action_tvActivateEmailFragment_to_activateEmailPinFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // These bundle keys must match the argument names the destination reads.
      result.putString("code", this.code)
      result.putString("email", this.email)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionTvActivateEmailFragmentToActivateEmailPinFragment) return false
      return this.code == other.code && this.email == other.email
    }

    public override fun toString(): String {
      return "ActionTvActivateEmailFragmentToActivateEmailPinFragment(code=${this.code}, email=${this.email})"
    }

    public override fun hashCode(): Int {
      var result = code.hashCode()
      result = 31 * result + email.hashCode()
      return result
    }
  }

  companion object
}
