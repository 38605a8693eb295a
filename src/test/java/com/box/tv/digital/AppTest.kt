package com.box.tv.digital

import app.prefs.PrefsStore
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

    /** Runs before the app starts: stored data the test needs. */
    open fun beforeStart() = Unit

    @Before
    fun startApp() {
        server = StubServer().start()
        System.setProperty(Device.URL_PROPERTY, server.baseUrl)
        beforeStart()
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
}
