/*
 * A function object that forwards each VodGroup to the fragment's bindGroups, usable wherever a
 * (VodGroup) -> Unit is expected.
 */
package app.vod.list

import com.box.tv.digital.data.model.VodGroup
import com.box.tv.digital.ui.tv.vod.VodFragment

class VodGroupAdapterFunction(
    private val fragment: VodFragment,
) : (VodGroup) -> Unit {
    override fun invoke(group: VodGroup) {
        fragment.bindGroups(group)
    }
}
