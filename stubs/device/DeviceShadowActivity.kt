// stubs/device: part of the stand-in for the TV box (see Device.kt).
// Robolectric's own ShadowActivity makes finishAffinity() and finishAndRemoveTask() finish only the
// calling activity, so the driver could not tell them from finish(). This shadow records the calls;
// Device then ends the caller and every activity below it, as Android does for one task.
// Install it with @Config(shadows = [DeviceShadowActivity::class]) (stubs.device.Run does).
package stubs.device

import android.app.Activity
import java.util.Collections
import java.util.IdentityHashMap
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

@Implements(Activity::class)
open class DeviceShadowActivity : ShadowActivity() {
    companion object {
        /** Activities that called finishAffinity() or finishAndRemoveTask(), until Device handles them. */
        @JvmField
        val taskFinishers: MutableSet<Activity> = Collections.newSetFromMap(IdentityHashMap())
    }

    @Implementation
    override fun finishAffinity() {
        super.finishAffinity()
        taskFinishers.add(realActivity)
    }

    @Implementation
    override fun finishAndRemoveTask() {
        super.finishAndRemoveTask()
        taskFinishers.add(realActivity)
    }
}
