/*
 * Exercises the two e-mail flows of the More tab: changing the address of the e-mail account, and
 * adding an address to the phone-number account. Each test reaches the four-digit code screen
 * through the UI and reads the code the server issued for that address with lastCode. It then
 * types a wrong or a right code and checks both the screen and the account data on the server. The
 * resend tests wait out the 30-second countdown with waitIdle, and the last test checks that an
 * ended session signs the app out instead of sending a code.
 */
package com.box.tv.digital

import app.prefs.PrefsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Issue 11: change e-mail and activate e-mail, with their codes and countdowns. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EmailTest : AppTest() {

    /**
     * Leaves the app on the code screen for a change of the demo account's address, after the
     * server has issued a code.
     */
    private fun openChangeEmailCode(address: String = "new@example.com") {
        signIn()
        run("tap moreFragment", "tap \"Settings\"", "tap tvChangeEmail", "type etEmail $address", "tap btnConfirm", "wait")
    }

    /**
     * Does the same for activation, on the account signed in by phone number, which has no e-mail
     * yet.
     */
    private fun openActivationCode(address: String = "lilit@example.com") {
        signIn("37400000003", "Phone1234")
        run("tap moreFragment", "tap \"Activate e-mail\"", "type etEmail $address", "tap btnConfirm", "wait")
    }

    @Test
    fun changeEmailAsksForACodeForAWellFormedAddress() {
        signIn()
        run("tap moreFragment", "tap \"Settings\"", "tap tvChangeEmail")
        // The change screen's confirm button only needs some text: "new@example" enables it, the
        // check runs on tapping, and no code is issued for the bad address.
        assertFalse(enabled("btnConfirm"))
        run("type etEmail new@example")
        assertTrue(enabled("btnConfirm"))
        run("tap btnConfirm", "wait")
        assertShows("\"Enter a valid e-mail address\"")
        assertNull(server.lastCode("new@example"))
        run("type etEmail new@example.com", "tap btnConfirm", "wait")
        assertNotNull(server.lastCode("new@example.com"))
        assertShows("\"Enter the 4-digit code we sent to new@example.com\"")
    }

    @Test
    fun changeEmailCodeChangesTheAddress() {
        openChangeEmailCode()
        val code = server.lastCode("new@example.com")!!
        run("type etPin ${wrongCode(code)}")
        // After a wrong code the pin field shows its hint again, and the address on the server is
        // unchanged.
        assertShows("\"Wrong code. Please try again.\"", "etPin AppCompatEditText hint")
        assertEquals("demo@example.com", server.account("demo@example.com")!!.email)
        run("type etPin $code", "wait")
        assertShows("\"Your e-mail address has been changed.\"")
        // The account is now found under the new address.
        assertEquals("new@example.com", server.account("new@example.com")!!.email)
        run("tap \"OK\"")
        assertShows("tvChangeEmail MaterialTextView")
        run("tap btnClose")
        assertShows("tvEmail MaterialTextView \"new@example.com\"")
    }

    @Test
    fun changeEmailSendAgainWaitsItsCountdownAndGoesToTheNewAddress() {
        openChangeEmailCode()
        val first = server.lastCode("new@example.com")!!
        run("tap btnSendAgain")
        // Send again starts a 30-second countdown, which replaces the button's label.
        assertShows("\"30 sec\"")
        assertFalse(screen.contains("\"Send again\""))
        // Waits one second past the countdown so that the label has returned.
        device.waitIdle(31000)
        assertShows("\"Send again\"")
        val second = server.lastCode("new@example.com")!!
        // The resent code goes to the new address only; the old address never gets a code.
        assertNull(server.lastCode("demo@example.com"))
        // The resent code replaced the first one.
        if (first != second) {
            run("type etPin $first")
            assertShows("\"Wrong code. Please try again.\"")
        }
        run("type etPin $second", "wait")
        assertEquals("new@example.com", server.account("new@example.com")!!.email)
    }

    @Test
    fun activateEmailConfirmsTheAddressAndTheEntryGoes() {
        signIn("37400000003", "Phone1234")
        run("tap moreFragment")
        assertShows("\"Activate e-mail\"")
        run("tap \"Activate e-mail\"")
        assertShows("etEmail TextInputEditText hint:\"E-mail\"")
        run("type etEmail lilit@example")
        // Unlike the change screen, activation keeps confirm disabled until the address is well
        // formed.
        assertFalse(enabled("btnConfirm"))
        run("type etEmail lilit@example.com")
        assertTrue(enabled("btnConfirm"))
        run("tap btnConfirm", "wait")
        assertShows("\"Enter the 4-digit code we sent to lilit@example.com\"")
        val code = server.lastCode("lilit@example.com")!!
        run("type etPin ${wrongCode(code)}")
        assertShows("\"Wrong code. Please try again.\"")
        run("type etPin $code", "wait")
        // On success the app returns to the More tab, which no longer offers activation.
        assertShows("\"Sign out\"")
        assertFalse(screen.contains("\"Activate e-mail\""))
        assertEquals("lilit@example.com", server.account("37400000003")!!.email)
    }

    @Test
    fun activationSendAgainCountsDownAndBackReturns() {
        openActivationCode()
        val first = server.lastCode("lilit@example.com")!!
        run("tap btnSendAgain")
        assertShows("\"30 sec\"")
        // The countdown drops by one each second: 10 s in, it reads 20.
        device.waitIdle(10000)
        assertShows("\"20 sec\"")
        device.waitIdle(21000)
        assertShows("\"Send again\"")
        val second = server.lastCode("lilit@example.com")!!
        // Any code other than the current one must fail: the first code when it differs, otherwise
        // a made-up one.
        run("type etPin ${if (first != second) first else wrongCode(second)}")
        assertShows("\"Wrong code. Please try again.\"")
        run("tap btnCancel")
        // Cancel returns to the address entry, and the account's e-mail is still empty.
        assertShows("\"Add an e-mail address to your account.\"")
        assertEquals("", server.account("37400000003")!!.email)
    }

    @Test
    fun codeIsCheckedAtFourCharactersAndTypingHidesTheError() {
        openActivationCode()
        val code = server.lastCode("lilit@example.com")!!
        // Three characters are not checked; the check runs at the fourth.
        run("type etPin ${code.take(3)}")
        assertFalse(screen.contains("Wrong code"))
        assertShows("etPin AppCompatEditText \"${code.take(3)}\"")
        run("type etPin ${wrongCode(code)}")
        assertShows("\"Wrong code. Please try again.\"")
        // Typing again hides the error, and the account's verified field stays "2" after a wrong
        // code.
        run("type etPin 1")
        assertFalse(screen.contains("Wrong code"))
        assertEquals("2", server.account("37400000003")!!.verified)
    }

    @Test
    fun errorRepliesShowTheirMessageAndAnEndedSessionSignsOut() {
        signIn()
        run("tap moreFragment", "tap \"Settings\"", "tap tvChangeEmail", "type etEmail mailonly@example.com",
            "tap btnConfirm", "wait")
        assertShows("\"This e-mail address is already in use.\"")
        run("tap \"OK\"")
        assertTrue(enabled("btnConfirm"))
        run("back", "back", "tap \"Sign out\"", "wait")

        openActivationCode()
        val before = server.lastCode("lilit@example.com")
        // Revoking the account's tokens makes the next request fail as a signed-out session.
        server.revokeTokens("37400000003")
        run("tap btnSendAgain", "wait")
        assertEquals("SplashActivity", front)
        assertFalse(PrefsStore.isLoggedIn())
        // The app returns to the splash screen and forgets the login, and the server has issued no
        // new code.
        assertEquals(before, server.lastCode("lilit@example.com"))
        assertNotNull(before)
    }
}
