/*
 * Rebuilds the filter screen's navigation arguments from a Bundle: position is read under the key
 * "position" and falls back to 0 when that key is absent, matching the constructor default.
 */
package app.vod.filter

import android.os.Bundle
import androidx.navigation.NavArgs

data class FilterFragmentArgs(val position: Int = 0) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterFragmentArgs {
            bundle.classLoader = FilterFragmentArgs::class.java.classLoader
            val position: Int
            if (bundle.containsKey("position")) {
                position = bundle.getInt("position")
            } else {
                position = 0
            }
            return FilterFragmentArgs(position)
        }
    }
}
