package com.box.tv.digital

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PrefsStore
import com.google.android.exoplayer2.Player
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import stubs.device.Device
import stubs.server.StubServer

/**
 * The app on the stand-in TV (stubs/device) with the stand-in service (stubs/server) behind it.
 * Subclasses carry @RunWith(RobolectricTestRunner::class) and @LazyApplication(ON), so the app is
 * created after the service's address is set.
 */
abstract class AppTest {
    lateinit var server: StubServer
    lateinit var device: Device

    @Before
    fun startApp() {
        server = StubServer().start()
        System.setProperty(Device.URL_PROPERTY, server.baseUrl)
        device = Device.start(server)
    }

    @After
    fun stopApp() {
        val crashes = device.takeEvents().filter { it.startsWith("!! crash") }
        device.close()
        server.stop()
        assertTrue("the app crashed: $crashes", crashes.isEmpty())
    }

    /** Commands as ./run takes them (tap, type, key, back, wait, restart), each followed by a settle. */
    fun run(vararg lines: String) = lines.forEach { device.command(it) }

    val screen: String get() = device.screenText()

    fun assertShows(vararg texts: String) {
        val s = screen
        texts.forEach { assertTrue("expected \"$it\" on:\n$s", s.contains(it)) }
    }

    fun signIn(login: String = "demo@example.com", password: String = "Demo1234") =
        run("tap btn_sign_in", "type etEmail $login", "type etPass $password", "tap btnSignIn", "wait")

    fun prefs() = PrefsStore.prefs

    /** The simple class name of the activity in front, or null when there is none. */
    val front get() = device.frontActivity?.javaClass?.simpleName

    fun enabled(target: String) = device.findView(target).isEnabled

    /** The four password-rule marks, in the screen's order. */
    fun marks() = (1..4).map { (device.findView("checkBox$it") as CompoundButton).isChecked }

    /** A four-digit code that is not [code]. */
    fun wrongCode(code: String?) = if (code == "1111") "2222" else "1111"

    /** The ids of [login]'s devices on the server. */
    fun devices(login: String = "demo@example.com") = server.account(login)!!.devices.map { it.id }

    /** What [p] plays. */
    fun url(p: Player) = p.currentMediaItem?.playbackProperties?.uri.toString()

    /** Scrolls [list] to item [n] and returns the item's view. */
    fun item(list: RecyclerView, n: Int): View {
        list.scrollToPosition(n)
        device.settle()
        return list.findViewHolderForAdapterPosition(n)!!.itemView
    }
}
