/*
 * Defines navigation actions from the VOD list, one class per destination, each carrying a single
 * argument. getActionId supplies the navigation action resource and getArguments packs the
 * argument into a new Bundle on every call. Equality and hashing depend only on that argument.
 */
package app.vod.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.box.tv.digital.R

class VodFragmentDirections {
    class ActionVodFragmentToVodSingleFragment(
        val id: String = "\"\"",
    ) : NavDirections {
        override fun getActionId() = R.id.action_vodFragment_to_vodSingleFragment

        override fun getArguments(): Bundle
            {
                val bundle = Bundle()
                // The key "id" must match the argument name that the destination reads.
                bundle.putString("id", this.id)
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionVodFragmentToVodSingleFragment) return false
            // Two directions are equal exactly when their id strings match, regardless of
            // instance.
            return id == other.id
        }

        override fun hashCode(): Int = id.hashCode()

        override fun toString(): String = "ActionVodFragmentToVodSingleFragment(id=$id)"
    }

    class ActionVodFragmentToFilterFragment(
        val position: Int = 0,
    ) : NavDirections {
        override fun getActionId() = R.id.action_vodFragment_to_filterFragment

        override fun getArguments(): Bundle
            {
                val bundle = Bundle()
                // The position is stored under the key "position" as an Int.
                bundle.putInt("position", this.position)
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionVodFragmentToFilterFragment) return false
            return position == other.position
        }

        override fun hashCode(): Int = position.hashCode()

        override fun toString(): String = "ActionVodFragmentToFilterFragment(position=$position)"
    }

    companion object
}
