/*
 * Describes the self-navigation of the VOD single screen, reopening it with a new id. getArguments
 * writes the id under the same "id" key that VodSingleFragmentArgs.fromBundle reads.
 */
package app.tv.vod.single.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.box.tv.digital.R

public class VodSingleNavDirections private constructor() {
  public data class ActionVodSingleFragmentSelf(
    public val id: String = "\"\""
  ) : NavDirections {
    /**
     * Links these directions to the action_vodSingleFragment_self entry of the navigation graph.
     */
    public override fun getActionId(): Int = R.id.action_vodSingleFragment_self

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("id", this.id)
      return result
    }
  }

  public companion object {
    @JvmStatic
    public fun actionVodSingleFragmentSelf(id: String = "\"\""): NavDirections =
        ActionVodSingleFragmentSelf(id)
  }
}
