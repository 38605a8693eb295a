package com.box.tv.digital

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VodTest : AppTest() {
    @Test
    fun explore() {
        signIn()
        println("=== AFTER SIGNIN\n" + screen + "\n" + device.takeEvents())
    }
}
