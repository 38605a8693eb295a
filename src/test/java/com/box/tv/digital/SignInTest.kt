package com.box.tv.digital

import app.prefs.PrefsStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInTest : AppTest() {

    @Test
    fun explore() {
        run("tap btn_sign_in")
        println("=== login\n$screen")
        run("type etEmail demo@example.com")
        println("=== email only\n$screen")
        run("type etPass Demo1234", "tap btnSignIn", "wait")
        println("=== after sign in\n${device.takeEvents()}\n$screen")
        println("ACCOUNT " + server.account("demo@example.com"))
        val old = PrefsStore.getRefreshToken()
        run("restart", "wait")
        println("=== restart\n${device.takeEvents()}\n$screen")
        println("ACCOUNT " + server.account("demo@example.com") + " old=$old new=${PrefsStore.getRefreshToken()}")
        server.stop()
        run("restart", "wait")
        println("=== restart, server down\n${device.takeEvents()}\n$screen")
    }
}
