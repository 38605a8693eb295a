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
        run("tap btn_sign_in", "tap btnForgotPass", "type etEmail nobody@example.com", "tap btnSendCode", "wait")
        show("unknown email")
        run("back")
        show("after back")
        run("tap btnPhone")
        show("phone")
        run("type etPhone 3740000000")
        show("phone 10")
        run("type etPhone 37400000001")
        show("phone 11")
        run("tap btnEmail", "type etEmail demo@example.com", "tap btnSendCode", "wait")
        show("pin")
        val c = server.lastCode("demo@example.com")!!
        val bad = if (c == "0000") "1111" else "0000"
        run("type etPin $bad", "wait")
        show("bad")
        run("wait 31000")
        show("after 31")
        run("tap \"Send again\"", "wait")
        show("resent")
        run("type etPin ${server.lastCode("demo@example.com")}", "wait")
        show("newpass")
        run("type etPass abc")
        show("abc")
    }

    @Test
    fun explorePhone() {
        signIn("mailonly@example.com", "Mail1234")
        show("phone verify")
        run("back")
        show("back")
        signIn("mailonly@example.com", "Mail1234")
        show("phone verify 2")
    }
}
