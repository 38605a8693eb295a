/*
 * Checks sign-in from the UI through to the TV shell, plus the request handling underneath it. The
 * UI tests drive steps against the test server and read the stored tokens through PrefsStore.
 * refreshAccepted posts straight to the server's token endpoint to learn whether an older refresh
 * token is still taken. Two tests bypass the UI: one runs VerifyAuthFlow against a local
 * HttpServer that answers every path with a chosen JSON body, and the other passes requests
 * through AuthInterceptorFactory. Both write token values with prefs() and read sign-in state from
 * PrefsStore, so they rely on the two using the same stored keys.
 */
package com.box.tv.digital

import app.auth.verify.VerifyAuthFlow
import app.network.AuthInterceptorFactory
import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import com.box.tv.digital.data.model.User
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpUpload
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.device.Device

/** Issue 3: sign-in, the request handling and the TV shell. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInTest : AppTest() {

    /** POST token with a refresh token, straight to the server: whether it still takes it. */
    private fun refreshAccepted(refreshToken: String): Boolean =
        "${server.baseUrl}token".httpUpload(listOf("refresh_token" to refreshToken)).responseString().third
            .get().contains("\"success\"")

    @Test
    fun signInStoresTheTokensChecksTheDeviceAndOpensTheTvShell() {
        run("tap btn_sign_in", "type etEmail demo@example.com")
        // With only the e-mail typed, the sign-in button stays disabled. The password is what
        // enables it.
        assertShows("btnSignIn MaterialButton \"Sign in\" [disabled]")
        run("type etPass Demo1234")
        assertFalse(screen.contains("btnSignIn MaterialButton \"Sign in\" [disabled]"))
        run("tap btnSignIn", "wait")
        assertEquals("TvActivity", front)
        assertShows("bnv BottomNavigationView", "\"TV\" [selected]", "\"Video\"", "\"More\"", "\"Welcome, Anna\"", "\"Ararat TV\"")
        assertTrue(PrefsStore.isLoggedIn())
        assertTrue("${server.baseUrl}users/".httpGet().responseString().third.get().contains("\"success\""))
        // The device check must leave exactly this device's id registered.
        assertEquals(listOf(Device.ANDROID_ID), devices())
    }

    @Test
    fun wrongPasswordOrUnknownAccountShowsTheErrorAndEnablesTheButtonAgain() {
        run("tap btn_sign_in")
        // A wrong password and an unknown account must give the same dialog. After each, the
        // button is enabled again and nothing is stored. "Try again" closes the dialog before the
        // next pair.
        for ((login, password) in listOf("demo@example.com" to "Wrong999", "nobody@example.com" to "Demo1234")) {
            run("type etEmail $login", "type etPass $password", "tap btnSignIn", "wait")
            assertShows("dialog \"Wrong e-mail or password\"", "btnSignIn MaterialButton \"Sign in\"")
            assertFalse(screen.contains("\"Sign in\" [disabled]"))
            assertEquals("LoginActivity", front)
            assertFalse(PrefsStore.isLoggedIn())
            run("tap \"Try again\"")
        }
    }

    @Test
    fun closeLeavesTheSignInScreen() {
        run("tap btn_sign_in", "tap btnClose")
        assertEquals("SplashActivity", front)
        assertShows("\"Create account\"")
    }

    @Test
    fun signedInStartSkipsTheSplashRefreshesTheTokenAndChecksTheDevice() {
        signIn()
        // Keeps the first refresh token so that it can be tried against the server after the
        // restart.
        val oldRefresh = PrefsStore.getRefreshToken()!!
        // Sets an empty device list, so the id seen at the end must come from the restart's own
        // device check.
        server.setDevices("demo@example.com", 3, emptyList())
        // Drains the recorded events, so only those from the restart are searched for
        // LoginActivity.
        device.takeEvents()
        run("restart", "wait")
        assertEquals("TvActivity", front)
        assertFalse(device.takeEvents().any { "LoginActivity" in it })
        assertShows("\"Welcome, Anna\"", "\"Ararat TV\"")
        // The old refresh token is refused and a different one is stored, which shows the start
        // refreshed the token.
        assertFalse(refreshAccepted(oldRefresh))
        assertNotEquals(oldRefresh, PrefsStore.getRefreshToken())
        assertEquals(listOf(Device.ANDROID_ID), devices())
    }

    @Test
    fun sessionEndedByTheServerClearsTheTokensAndLeavesForTheSplash() {
        signIn()
        // After the server revokes the tokens, the request made by opening the video tab ends the
        // session. Both tokens are cleared and the splash is shown.
        server.revokeTokens("demo@example.com")
        run("tap vodFragment", "wait")
        assertEquals("SplashActivity", front)
        assertShows("\"Sign in\"")
        assertNull(PrefsStore.getToken())
        assertNull(PrefsStore.getRefreshToken())
    }

    @Test
    fun noInternetDialogRetriesTheFailedRequestsAndGoesWhenTheConnectionIsBack() {
        signIn()
        val oldRefresh = PrefsStore.getRefreshToken()!!
        server.setDevices("demo@example.com", 3, emptyList())
        val dialog = "dialog \"Warning\" \"No internet connection. Check your network and try again.\" [Try again]"
        // Offline from the restart, the shell's first requests fail and the warning dialog
        // appears.
        run("network off", "restart", "wait")
        assertShows(dialog)
        // Tried again while still offline: the dialog comes back.
        run("tap \"Try again\"", "wait")
        assertShows(dialog)
        // The network plugged back: the dialog goes and the screen loads by itself.
        run("network on", "wait")
        assertFalse(screen.contains("No internet connection"))
        assertShows("\"Ararat TV\"", "\"Welcome, Anna\"")
        // The shell's own requests ran again too: the token refresh and the device check.
        assertFalse(refreshAccepted(oldRefresh))
        assertEquals(listOf(Device.ANDROID_ID), devices())
        // The service out of reach: "try again" once it is back runs the failed requests again.
        server.stop()
        run("restart", "wait")
        assertShows(dialog)
        server.start()
        run("tap \"Try again\"", "wait")
        assertFalse(screen.contains("No internet connection"))
        assertShows("\"Ararat TV\"")
    }

    @Test
    fun requestHandlingRoutesSuccessErrorsAndSessionEnd() {
        // Port 0 lets the system pick a free port. The handler answers every path with the current
        // body, so each reply only has to change body.
        val canned = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var body = ""
        canned.createContext("/") { ex ->
            val bytes = body.toByteArray()
            ex.responseHeaders.set("Content-Type", "application/json")
            ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        canned.start()
        val vm = object : BaseViewModel() {}
        val seen = mutableListOf<String>()
        // Sets both tokens or clears both, swaps the body and empties seen. It sets retryAction to
        // a non-null lambda so the later null checks show the flow cleared it. It then runs one
        // VerifyAuthFlow to the end inside runBlocking, recording which callback ran.
        fun reply(json: String, signedIn: Boolean) {
            prefs().edit().putString("token", "t1".takeIf { signedIn }).putString("refresh_token", "r1".takeIf { signedIn }).commit()
            body = json
            seen.clear()
            vm.retryAction = {}
            val request = "http://127.0.0.1:${canned.address.port}/users/".httpGet()
            runBlocking {
                VerifyAuthFlow(vm, request, { u: User -> seen += "ok ${u.firstName}" }, { u: User -> seen += "error ${u.title}" },
                    { seen += "finished" }).run(this)
            }
        }
        try {
            // Keeps the current sessionEnded value so that a change to it can be detected.
            val ended = BaseViewModel.sessionEnded.value
            // A success body reaches the success callback with the parsed first name, clears
            // retryAction and marks the connection as up.
            reply("""{"status":"success","ID":7,"firstname":"Ani"}""", signedIn = true)
            assertEquals(listOf("ok Ani"), seen)
            assertNull(vm.retryAction)
            assertTrue(ConnectionStatus.connected)
            // NOT_AUTHENTICATED ends the session only while signed in.
            reply("""{"status":"error","message":"NOT_AUTHENTICATED"}""", signedIn = true)
            assertEquals(emptyList<String>(), seen)
            assertFalse(PrefsStore.isLoggedIn())
            assertNotEquals(ended, BaseViewModel.sessionEnded.value)
            // Signed out, the same message goes to the error callback and becomes the title.
            reply("""{"status":"error","message":"NOT_AUTHENTICATED"}""", signedIn = false)
            assertEquals(listOf("error NOT_AUTHENTICATED"), seen)
            assertNull(vm.retryAction)
            // This message also ends the session: no callback runs and the token is cleared.
            reply("""{"status":"error","message":"Internal error user not found"}""", signedIn = true)
            assertEquals(emptyList<String>(), seen)
            assertNull(PrefsStore.getToken())
            // Any other error message goes to the error callback and leaves the sign-in in place.
            reply("""{"status":"error","message":"Invalid email or password"}""", signedIn = true)
            assertEquals(listOf("error Invalid email or password"), seen)
            assertTrue(PrefsStore.isLoggedIn())
        } finally {
            canned.stop(0)
        }
    }

    @Test
    fun signedInCheckAndTheInterceptorsTokenHeader() {
        // Runs a request through the interceptor with an identity next handler and returns its
        // Authorization header values.
        val withHeader = { Fuel.get("${server.baseUrl}users/").let(AuthInterceptorFactory { it }).header("Authorization") }
        assertFalse(PrefsStore.isLoggedIn())
        assertTrue(withHeader().isEmpty())
        // The next handler in the chain gets the request with or without a token.
        var handed = 0
        AuthInterceptorFactory { handed++; it }(Fuel.get("${server.baseUrl}users/"))
        assertEquals(1, handed)
        // A token alone adds "Bearer t1" but doesn't count as signed in. Both tokens are needed,
        // and removing the token signs out again.
        prefs().edit().putString("token", "t1").commit()
        assertFalse(PrefsStore.isLoggedIn())
        assertEquals(listOf("Bearer t1"), withHeader().toList())
        prefs().edit().putString("refresh_token", "r1").commit()
        assertTrue(PrefsStore.isLoggedIn())
        prefs().edit().putString("token", null).commit()
        assertFalse(PrefsStore.isLoggedIn())
    }
}
