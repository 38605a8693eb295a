/*
 * Describes navigating from the filter screen to the single VOD screen: the action carries its
 * navigation action id and a Bundle holding the item id under "id", and is built through the
 * companion function.
 */
package app.vod.filter

import android.os.Bundle
import androidx.navigation.NavDirections
import com.box.tv.digital.R

class FilterFragmentDirections private constructor() {
  data class ActionFilterFragmentToVodSingleFragment(val id: String = "\"\"") : NavDirections {
    override fun getArguments(): Bundle {
      return Bundle().apply {
        putString("id", id)
      }
    }

    override fun getActionId(): Int {
      return R.id.action_filterFragment_to_vodSingleFragment
    }
  }

  companion object {
    fun actionFilterFragmentToVodSingleFragment(id: String = "\"\""): NavDirections =
        ActionFilterFragmentToVodSingleFragment(id)
  }
}
