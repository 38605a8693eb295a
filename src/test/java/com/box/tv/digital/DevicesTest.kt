package com.box.tv.digital

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.box.tv.digital.ui.tv.TvActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.device.Device

/** Issue 4: the device limit (replace a device) and the device list. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DevicesTest : AppTest() {

    private val me = "demo@example.com"
    private val thisDevice = Device.ANDROID_ID
    private val changeButtonOff = "btnChangeDevice MaterialButton \"Replace device\" [disabled]"

    /** Signs in while the account's two slots hold Phone A and Tablet B. */
    private fun signInAtTheLimit() {
        server.setDevices(me, 2, listOf("a" to "Phone A", "b" to "Tablet B"))
        signIn()
    }

    @Test
    fun atTheLimitSignInAndSignedInStartOpenTheChangeDeviceScreen() {
        signInAtTheLimit()
        assertEquals("TvActivity", front)
        assertShows("\"Device limit reached\"", "\"Your subscription allows 2 devices, and all of them are in use.\"",
            "\"Phone A\"", "\"Tablet B\"")
        run("restart", "wait")
        assertShows("\"Your subscription allows 2 devices, and all of them are in use.\"", "\"Phone A\"", "\"Tablet B\"")
        assertEquals(listOf("a", "b"), devices())
        // Bound before it has a view model, the screen takes no count as 0 instead of crashing.
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(device.frontActivity), R.layout.fragment_change_device, null, false)
            .executePendingBindings()
    }

    @Test
    fun atTheLimitNeitherTheTabsNorBackReachChannelsOrVod() {
        signInAtTheLimit()
        assertShows("\"Device limit reached\"")
        assertFalse(screen.contains("bnv"))
        // The player's "not full screen", delivered after the device check has navigated (a start
        // whose check answers before the activity starts), keeps the tabs hidden.
        (device.frontActivity as TvActivity).viewModel.postMessageEvent(false)
        device.settle()
        assertFalse(screen.contains("bnv"))
        assertTrue(device.findViews("channelsFragment").isEmpty() && device.findViews("vodFragment").isEmpty())
        run("back")
        assertTrue(device.exited)
        assertEquals(listOf("a", "b"), devices())
    }

    @Test
    fun selectingADeviceEnablesChangeAndUnselectingDisablesIt() {
        signInAtTheLimit()
        assertShows(changeButtonOff)
        run("tap \"Tablet B\"")
        assertFalse(screen.contains(changeButtonOff))
        run("tap \"Tablet B\"")
        assertShows(changeButtonOff)
    }

    @Test
    fun changeReplacesTheSelectedDeviceAndOpensTheChannels() {
        signInAtTheLimit()
        run("tap \"Tablet B\"", "tap btnChangeDevice", "wait")
        assertEquals(listOf("a", thisDevice), devices())
        assertShows("\"Ararat TV\"", "\"TV\" [selected]")
        assertFalse(screen.contains("Device limit reached"))
        run("back")
        assertTrue(device.exited)
    }

    @Test
    fun signInWithAnotherAccountOpensTheSignInScreen() {
        signInAtTheLimit()
        run("tap btnSignIn")
        assertEquals("LoginActivity", front)
        assertShows("etEmail", "etPass")
    }

    @Test
    fun myDevicesListsTheAccountsDevicesWithABackButton() {
        server.setDevices(me, 3, listOf("a" to "Phone A"))
        signIn()
        run("tap moreFragment", "tap \"My devices\"")
        assertShows("\"My devices\"", "\"Phone A\"", "\"robolectric robolectric\"", "btnClose")
        run("tap btnClose")
        assertFalse(screen.contains("\"Phone A\""))
        assertShows("\"More\" [selected]")
    }

    @Test
    fun limitRuleListedFullAndOverFull() {
        // Full, but this device is one of them: straight on to the channels, nothing changes.
        server.setDevices(me, 2, listOf("a" to "Phone A", thisDevice to "TV"))
        signIn()
        assertShows("\"Ararat TV\"")
        assertEquals(listOf("a", thisDevice), devices())
        // A slot free and this device not listed: it is registered.
        server.setDevices(me, 3, listOf("a" to "Phone A", "b" to "Tablet B"))
        run("restart", "wait")
        assertShows("\"Ararat TV\"")
        assertEquals(listOf("a", "b", thisDevice), devices())
        // More devices than the limit, this one not among them: the change-device screen.
        server.setDevices(me, 2, listOf("a" to "Phone A", "b" to "Tablet B", "c" to "Laptop C"))
        run("restart", "wait")
        assertShows("\"Device limit reached\"", "\"Laptop C\"")
        assertEquals(listOf("a", "b", "c"), devices())
    }
}
