/*
 * Holds the id argument of the VOD single screen and reads it back from a navigation Bundle under
 * the key "id".
 */
package app.tv.vod.single.ui

import android.os.Bundle
import androidx.navigation.NavArgs

public data class VodSingleFragmentArgs(
  public val id: String = "\"\""
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VodSingleFragmentArgs {
      bundle.setClassLoader(VodSingleFragmentArgs::class.java.classLoader)
      val __id : String
      // A missing key falls back to the default, but a key present with a null value throws
      // instead of defaulting.
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id") ?:
            throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
      } else {
        __id = "\"\""
      }
      return VodSingleFragmentArgs(__id)
    }
  }
}
