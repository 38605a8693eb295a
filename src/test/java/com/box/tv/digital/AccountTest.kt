/*
 * Drives the settings screens end to end under Robolectric, using the text commands and helpers
 * inherited from AppTest, and checks both what the screen shows and the test server's stored
 * account. Each test signs in, opens Settings from More, then walks the change-password flow
 * (current password, then a new one with its repeat) or the delete-account flow. Server checks
 * come after a "wait", so they see the request's outcome, while the front activity and
 * PrefsStore.isLoggedIn() show whether the session ended.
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

/** Issue 10: change password (current, then new) and delete account, from settings. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountTest : AppTest() {

    private fun openSettings(login: String = "demo@example.com", password: String = "Demo1234") {
        signIn(login, password)
        run("tap moreFragment", "tap \"Settings\"")
    }

    /**
     * Passes the current-password step with the default password, so callers start on the
     * new-password screen.
     */
    private fun openNewPassword() {
        openSettings()
        run("tap tvChangePassword", "type etPass Demo1234", "tap btnConfirm", "wait")
    }

    @Test
    fun changePasswordChecksTheCurrentOne() {
        openSettings()
        run("tap tvChangePassword")
        // Confirm stays off until something is typed; any text enables it, even a wrong password,
        // which only the service rejects.
        assertFalse(enabled("btnConfirm"))
        run("type etPass Wrong1234")
        assertTrue(enabled("btnConfirm"))
        run("tap btnConfirm", "wait")
        assertShows("dialog \"Incorrect password\"")
        run("tap \"OK\"", "type etPass Demo1234", "tap btnConfirm", "wait")
        assertShows("\"Choose a new password for your account.\"")
    }

    @Test
    fun newPasswordIsSavedAndThenSignsIn() {
        openNewPassword()
        // The repeat differs in its last digit, yet confirm is enabled: the mismatch is reported
        // only on submit.
        run("type etPass Newpass12", "type tlRepeatPassword Newpass13")
        assertTrue(enabled("btnConfirm"))
        run("tap btnConfirm", "wait")
        assertShows("\"Passwords do not match\"")
        // The rejected submit left the stored password unchanged.
        assertTrue(server.checkPassword("demo@example.com", "Demo1234"))
        run("type tlRepeatPassword Newpass12", "tap btnConfirm", "wait")
        assertShows("\"Your password has been changed.\"")
        assertTrue(server.checkPassword("demo@example.com", "Newpass12"))
        run("tap \"OK\"")
        assertShows("tvChangePassword MaterialTextView \"Change password\"")
        // Signing out and back in with the new password proves the service kept it.
        run("tap btnClose", "tap \"Sign out\"", "wait")
        signIn("demo@example.com", "Newpass12")
        assertEquals("TvActivity", front)
    }

    @Test
    fun deleteAccountDeletesItOnTheServiceAndSignsOut() {
        openSettings()
        run("tap tvDelAcc", "tap \"OK\"")
        assertShows("\"Delete account\"")
        assertFalse(enabled("btnConfirm"))
        run("type etPass Wrong1234", "tap btnConfirm", "wait")
        assertShows("dialog \"Incorrect password\"")
        assertNotNull(server.account("demo@example.com"))
        run("tap \"OK\"", "type etPass Demo1234", "tap btnConfirm", "wait")
        assertEquals("SplashActivity", front)
        // Only the splash activity is left running, so the TV activity finished too.
        assertEquals(1, device.activities.count { !it.isFinishing })
        assertNull(server.account("demo@example.com"))
        assertFalse(PrefsStore.isLoggedIn())
        signIn()
        assertEquals("LoginActivity", front)
    }

    @Test
    fun ruleMarksFollowTheTypingAndGateSubmit() {
        openNewPassword()
        // For example "abcdefgh" meets the lower-case and length rules but has no upper-case
        // letter or digit, so confirm stays off; only "Abcdefg1" meets all four.
        val cases = listOf(
            // upper, lower, length >= 8, digit: as the submit gate checks them
            "A" to listOf(true, false, false, false),
            "a" to listOf(false, true, false, false),
            "1" to listOf(false, false, false, true),
            "abcdefgh" to listOf(false, true, true, false),
            "Abcdefg1" to listOf(true, true, true, true),
        )
        assertShows("checkBox1 MaterialCheckBox \"an upper-case letter\"", "checkBox2 MaterialCheckBox \"a lower-case letter\"",
            "checkBox3 MaterialCheckBox \"at least 8 characters\"", "checkBox4 MaterialCheckBox \"a digit\"")
        // A non-matching repeat does not block confirm, so the gate below follows the rules alone.
        run("type tlRepeatPassword x")
        for ((typed, expected) in cases) {
            run("type etPass $typed")
            // The typed text is the assertion message, so a failure names its case.
            assertEquals(typed, expected, marks())
            assertEquals(typed, expected.all { it }, enabled("btnConfirm"))
        }
        // An empty repeat turns confirm off even though "Abcdefg1" meets every rule.
        run("type tlRepeatPassword \"\"")
        assertFalse(enabled("btnConfirm"))
    }

    @Test
    fun cancelAndBackReturnFromEachScreen() {
        openSettings()
        run("tap tvDelAcc", "tap \"Cancel\"")
        assertShows("tvDelAcc MaterialTextView \"Delete account\"")
        // The dialog's Cancel, btnCancel and back each return to Settings without deleting
        // anything.
        run("tap tvDelAcc", "tap \"OK\"", "tap btnCancel")
        assertShows("tvDelAcc MaterialTextView")
        run("tap tvDelAcc", "tap \"OK\"", "back")
        assertShows("tvDelAcc MaterialTextView")
        run("tap tvChangePassword", "tap btnCancel")
        assertShows("tvDelAcc MaterialTextView")
        // Cancel on the new-password screen goes back one step, to the current-password prompt.
        run("tap tvChangePassword", "type etPass Demo1234", "tap btnConfirm", "wait", "tap btnCancel")
        assertShows("\"Enter your current password to continue.\"")
        assertNotNull(server.account("demo@example.com"))
    }

    @Test
    fun anEndedSessionSignsOutInsteadOfAWrongPasswordAlert() {
        openNewPassword()
        // The tokens are revoked after the current password was accepted, so the new-password
        // request is the first to meet the ended session.
        server.revokeTokens("demo@example.com")
        run("type etPass Newpass12", "type tlRepeatPassword Newpass12", "tap btnConfirm", "wait")
        assertEquals("SplashActivity", front)
        assertFalse(PrefsStore.isLoggedIn())
        assertTrue(server.checkPassword("demo@example.com", "Demo1234"))

        signIn()
        run("tap moreFragment", "tap \"Settings\"", "tap tvChangePassword", "type etPass Demo1234")
        // The same holds when the session ends during the current-password check.
        server.revokeTokens("demo@example.com")
        run("tap btnConfirm", "wait")
        assertEquals("SplashActivity", front)
        assertFalse(screen.contains("Incorrect password"))
    }
}
