package com.box.tv.digital

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpTest : AppTest() {
    fun show(tag: String) = println("#### $tag\n$screen\n${device.takeEvents()}")

    @Test
    fun explore() {
        val t0 = System.currentTimeMillis()
        fun show(tag: String) = println("#### $tag ${System.currentTimeMillis() - t0}\n$screen\n${device.takeEvents()}")
        run("tap btn_sign_up", "type etName Anna", "type etSurname Petrosyan", "tap btnBirthDay", "tap button1", "tap btnArmenia")
        run("tap btnNext")
        run("type etEmail bad", "type etPass Abcdefg1", "type tlRepeatPassword Abcdefg1")
        show("pw typed")
        run("tap btnNext", "wait")
        show("bad email next")
        run("type etEmail demo@example.com")
        run("tap btnNext", "wait")
        show("dup next")
        run("tap button1", "wait")
        show("dup dismissed")
        run("type etEmail anna@example.com", "type tlRepeatPassword Abcdefg2")
        run("tap btnNext", "wait")
        show("mismatch next")
        run("type tlRepeatPassword Abcdefg1", "tap tvTerms")
        show("terms")
        run("back")
        show("terms back")
        run("tap btnNext", "wait")
        show("phone")
        run("type tlPhone 37400000099")
        show("phone typed")
        run("tap btnNext", "wait")
        show("pin")
        val c = server.lastCode("37400000099")!!
        run("type etPin ${if (c == "0000") "1111" else "0000"}", "wait")
        show("bad pin")
        run("wait 31000")
        show("31")
        run("tap btnSendAgain", "wait")
        show("sent again")
        run("type etPin ${server.lastCode("37400000099")}", "wait")
        show("congrats")
        println("#### acct " + server.account("anna@example.com"))
        run("tap btnNext", "wait")
        show("categories")
        run("tap card#1")
        show("card tapped")
        run("tap btnNext", "wait")
        show("after continue")
        println("#### acct " + server.account("anna@example.com"))
        run("back")
        show("back from tv")
    }
}
