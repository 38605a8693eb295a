package com.box.tv.digital

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecoveryTest : AppTest() {
    fun show(tag: String) = println("#### $tag\n$screen\n${device.takeEvents()}")

    @Test
    fun explore() {
        run("tap btn_sign_in", "tap btnForgotPass", "tap btnPhone", "type tlPhone 37400000001", "tap btnSendCode", "wait")
        show("pin phone")
        run("tap btnCancel")
        show("pin back")
        run("tap btnSendCode", "wait")
        run("type etPin ${server.lastCode("37400000001")}", "wait")
        show("newpass")
        run("type etPass Abcdefg1", "type tlRepeatPassword Abcdefg2")
        show("pw")
        run("tap btnConfirm", "wait")
        show("mismatch")
        run("type tlRepeatPassword Abcdefg1")
        show("match")
        run("tap btnConfirm", "wait")
        show("submitted")
        run("back")
        show("back after submit")
    }

    @Test
    fun explorePhone() {
        signIn("mailonly@example.com", "Mail1234")
        run("type tlPhone 37400000077", "tap btnSendCode", "wait")
        run("tap btnCancel")
        show("pin back")
        run("tap btnCancel")
        show("verify cancel")
        println("#### signed in " + app.prefs.PrefsStore.isLoggedOut())
        run("tap btnSignIn", "wait")
        show("sign in again")
        run("back")
        show("sysback")
        println("#### signed in " + app.prefs.PrefsStore.isLoggedOut())
    }
}
