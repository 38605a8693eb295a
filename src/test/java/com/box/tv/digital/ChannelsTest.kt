package com.box.tv.digital

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChannelsTest : AppTest() {
    @Test
    fun explore() {
        signIn()
        run("wait")
        println("=== AFTER SIGNIN\n" + screen + "\n" + device.takeEvents())
        run("tap rvChannels#0")
        println("=== rvChannels\n" + screen)
    }
}
