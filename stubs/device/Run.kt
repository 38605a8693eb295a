// stubs/device: the entry that ./run starts with JUnitCore (its name has no "Test", so surefire
// never runs it). It starts the stub server in-process on a free 127.0.0.1 port, launches the app on
// a TV-sized landscape screen with native graphics, and runs the commands of Device (see Device.kt)
// from the file named by the system property device.input, or from standard input.
package stubs.device

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = Run.QUALIFIERS, shadows = [DeviceShadowActivity::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class Run {
    companion object {
        /** A 1920x1080 TV: 960x540 dp at xhdpi, landscape, television UI mode. */
        const val QUALIFIERS = "w960dp-h540dp-land-television-xhdpi"
    }

    @Test
    fun run() {
        val input = System.getProperty("device.input")?.takeIf { it.isNotBlank() }
        val reader = if (input != null) File(input).bufferedReader() else BufferedReader(InputStreamReader(System.`in`))
        val server = StubServer().start()
        println()
        println("* stub server at ${server.baseUrl}")
        val device = try {
            Device.start(server)
        } catch (t: Throwable) {
            server.stop()
            throw t
        }
        try {
            reader.use { device.runScript(it, System.out) }
        } finally {
            device.close()
            server.stop()
        }
    }
}
