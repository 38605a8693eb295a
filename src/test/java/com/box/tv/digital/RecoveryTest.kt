/*
 * Drives the password-recovery flow and the phone check that follows a sign-in, using scripted UI
 * steps under Robolectric. Each test checks what the screens show, the codes and passwords the
 * test server holds, and the sign-in state kept in PrefsStore. Recovery is always reached through
 * the sign-in screen, and sendRecoveryCode bundles that path up to the code screen. Countdown
 * checks move time forward only through explicit wait steps, so their assertions depend on those
 * waits running in the order written. The phone-check tests reach the same code screen and its
 * LoginViewModel, whose timer one test observes directly.
 */
package com.box.tv.digital

import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.prefs.PrefsStore
import com.box.tv.digital.ui.login.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Issue 5: password recovery (sign-in, recovery, code, new password) and the phone check after sign-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecoveryTest : AppTest() {

    /**
     * Reads the countdown label and strips the " sec" suffix, so "27 sec" gives 27. Any other text
     * makes toInt throw, so call this only while the counter is on screen.
     */
    private fun secondsLeft() = (device.findView("tvSendCounter") as TextView).text.toString().removeSuffix(" sec").toInt()

    /** Sign-in, "Forgot password", then the code is sent to [login] (an e-mail, or a phone number). */
    private fun sendRecoveryCode(login: String) {
        // Opens recovery from the launch screen before choosing the field, so callers must start
        // on the splash.
        run("tap btn_sign_in", "tap btnForgotPass")
        // An '@' keeps the default e-mail field. Anything else taps the phone toggle first,
        // because the phone field is absent until that tap.
        if ('@' in login) run("type etEmail $login") else run("tap btnPhone", "type tlPhone $login")
        // The wait lets the send request finish before the caller checks the code screen or the
        // failure dialog.
        run("tap btnSendCode", "wait")
    }

    @Test
    fun forgotPasswordShowsTheChosenFieldAndSendEnablesForAWellFormedValue() {
        run("tap btn_sign_in", "tap btnForgotPass")
        // E-mail mode is the default: its toggle is checked, its field is shown, and send starts
        // disabled.
        assertShows("\"Password recovery\"", "btnEmail MaterialButton \"E-mail\" [checked]", "etEmail")
        assertFalse(enabled("btnSendCode"))
        // A domain without a dot keeps send disabled. Adding ".com" is what enables it.
        run("type etEmail demo@example")
        assertFalse(enabled("btnSendCode"))
        run("type etEmail demo@example.com")
        assertTrue(enabled("btnSendCode"))

        run("tap btnPhone")
        assertShows("btnPhone MaterialButton \"Phone\" [checked]", "tlPhone")
        assertFalse(screen.contains("etEmail"))
        assertFalse(enabled("btnSendCode"))
        // A ten-digit number keeps send disabled, and the eleven-digit one enables it.
        run("type tlPhone 3740000000")
        assertFalse(enabled("btnSendCode"))
        run("type tlPhone 37400000001")
        assertTrue(enabled("btnSendCode"))
        // Switching back swaps the fields again, so only the chosen mode's field is ever on
        // screen.
        run("tap btnEmail")
        assertShows("etEmail")
        assertFalse(screen.contains("tlPhone"))
    }

    @Test
    fun sendFollowsTheChosenModeAfterTheOtherFieldWasTyped() {
        // Both fields get a value, but the mode ends on e-mail. Cancel on the code screen must
        // then bring back the e-mail text with send still enabled.
        run("tap btn_sign_in", "tap btnForgotPass", "tap btnPhone", "type tlPhone 37400000001", "tap btnEmail",
            "type etEmail demo@example.com", "tap btnSendCode", "wait", "tap btnCancel")
        assertShows("etEmail TextInputEditText \"demo@example.com\"")
        assertTrue(enabled("btnSendCode"))
    }

    @Test
    fun sendOpensTheCodeScreenNamingTheAddressOrShowsNoRegisteredUser() {
        // An unregistered e-mail gives the failure dialog and leaves no code stored for it on the
        // server.
        sendRecoveryCode("nobody@example.com")
        assertShows("dialog \"Password recovery failed\"", "No account is registered")
        assertEquals(null, server.lastCode("nobody@example.com"))
        // Back closes the dialog before the unregistered phone number is tried, and it fails the
        // same way.
        run("back", "tap btnPhone", "type tlPhone 37499999999", "tap btnSendCode", "wait")
        assertShows("dialog \"Password recovery failed\"", "No account is registered")

        // Only a registered address opens the code screen, whose heading names that address, and
        // the server then holds a code for it.
        run("back", "tap btnEmail", "type etEmail demo@example.com", "tap btnSendCode", "wait")
        assertShows("\"Enter the 4-digit code we sent to demo@example.com\"", "etPin")
        assertTrue(server.lastCode("demo@example.com") != null)
    }

    @Test
    fun aWrongCodeIsClearedAndTheRightOneOpensTheNewPasswordScreen() {
        sendRecoveryCode("37400000001")
        assertShows("\"Enter the 4-digit code we sent by SMS to 37400000001\"")
        // Takes the code the server last issued for this number, so that a non-matching code can
        // be typed before the right one.
        val wrong = wrongCode(server.lastCode("37400000001"))
        // fewer than four digits: nothing is checked yet
        run("type etPin ${wrong.take(3)}", "wait")
        assertShows("etPin TextInputEditText \"${wrong.take(3)}\"")
        assertFalse(screen.contains("Invalid code"))
        // The fourth digit starts the check. A non-matching code shows the error and empties the
        // field for a new try.
        run("type etPin $wrong", "wait")
        assertShows("\"Invalid code. Please try again.\"", "etPin TextInputEditText \"\"")
        // The issued code opens the new-password page, where save stays disabled until the rules
        // pass.
        run("type etPin ${server.lastCode("37400000001")}", "wait")
        assertShows("\"New password\"", "btnConfirm MaterialButton \"Save password\" [disabled]")
    }

    @Test
    fun resendCountsThirtySecondsDownThenSendsANewCode() {
        sendRecoveryCode("demo@example.com")
        // The 20..30 window leaves room for seconds that pass during the send, before the label is
        // read.
        val left = secondsLeft()
        assertTrue("$left", left in 20..30)
        assertFalse(screen.contains("btnSendAgain"))
        run("wait 10000")
        // Ten seconds later the label must have dropped by 9 to 11. For example, a first reading
        // of 28 must now be 17, 18 or 19.
        assertTrue(secondsLeft() in left - 11..left - 9)
        // Another 31 seconds take the counter past zero. The label is then replaced by the
        // send-again prompt.
        run("wait 31000")
        assertShows("\"Didn't get the code?\"", "btnSendAgain MaterialButton \"Send again\"")
        assertFalse(screen.contains("tvSendCounter"))
        // Sending again restarts the countdown and hides the button. The newest code on the server
        // is the one that passes.
        run("tap btnSendAgain", "wait")
        assertTrue(secondsLeft() in 20..30)
        assertFalse(screen.contains("btnSendAgain"))
        run("type etPin ${server.lastCode("demo@example.com")}", "wait")
        assertShows("\"New password\"")
    }

    @Test
    fun sendingAgainAfterBackEndsTheEarlierCountdown() {
        // This account lands on the phone check after sign-in. One send followed by cancel starts
        // a first countdown before the observer is attached.
        signIn("mailonly@example.com", "Mail1234")
        run("type tlPhone 37400000077", "tap btnSendCode", "wait", "tap btnCancel")
        val ticks = ArrayList<Long>()
        // observeForever delivers the timer's current value at once, which is why the first entry
        // is dropped in the assertion below.
        ViewModelProvider(device.frontActivity as ComponentActivity)[LoginViewModel::class.java].timer.observeForever { ticks += it }
        // A second send, then 31 seconds. Exactly the 31 values from 30 to 0 must follow; a first
        // countdown still running would add extra values.
        run("tap btnSendCode", "wait 31000")
        // One countdown from 30 down to 0: the earlier one no longer ticks beside it.
        assertEquals((30L downTo 0L).toList(), ticks.drop(1))
    }

    @Test
    fun newPasswordRulesFollowTheTypingAndTheSavedPasswordSignsIn() {
        sendRecoveryCode("demo@example.com")
        run("type etPin ${server.lastCode("demo@example.com")}", "wait")
        // the marks: upper case, lower case, digit, at least 8 characters
        run("type etPass abc")
        // "abc" meets only the lower-case mark.
        assertEquals(listOf(false, true, false, false), marks())
        run("type etPass ABCDEFGH")
        // "ABCDEFGH" has upper case and eight characters, but no lower case and no digit.
        assertEquals(listOf(true, false, false, true), marks())
        run("type etPass Secret7")
        // "Secret7" misses only the length mark, having seven characters.
        assertEquals(listOf(true, true, true, false), marks())
        run("type tlRepeatPassword Secret7")
        // A matching repeat of a seven-character password still leaves save disabled.
        assertFalse(enabled("btnConfirm"))
        // "Secret77" meets all four marks and enables save, while the repeat field still holds the
        // older value.
        run("type etPass Secret77")
        assertEquals(listOf(true, true, true, true), marks())
        assertTrue(enabled("btnConfirm"))
        // The mismatch is caught on save. The page stays, and the server keeps the old password.
        run("tap btnConfirm", "wait")
        assertShows("\"Passwords do not match\"", "\"New password\"")
        assertTrue(server.checkPassword("demo@example.com", "Demo1234"))

        // A matching repeat saves the password and returns to sign-in.
        run("type tlRepeatPassword Secret77", "tap btnConfirm", "wait")
        assertShows("\"Sign in\"", "btnForgotPass")
        assertTrue(server.checkPassword("demo@example.com", "Secret77"))
        // The old password now fails and the new one opens the TV screen.
        run("type etEmail demo@example.com", "type etPass Demo1234", "tap btnSignIn", "wait")
        assertEquals("LoginActivity", front)
        assertFalse(PrefsStore.isLoggedIn())
        run("back", "type etPass Secret77", "tap btnSignIn", "wait")
        assertEquals("TvActivity", front)
    }

    @Test
    fun phoneCheckAfterSignInSendsACodeAndTheRightOneOpensTheTv() {
        signIn("mailonly@example.com", "Mail1234")
        // This account signs in to the phone confirmation rather than the TV screen.
        assertShows("\"Confirm your phone\"")
        assertFalse(enabled("btnSendCode"))
        // Ten digits keep send disabled.
        run("type tlPhone 3740000007")
        assertFalse(enabled("btnSendCode"))
        run("type tlPhone 37400000077", "tap btnSendCode", "wait")
        assertShows("\"Enter the 4-digit code we sent by SMS to 37400000077\"")
        run("type etPin ${wrongCode(server.lastCode("37400000077"))}", "wait")
        assertShows("\"Invalid code. Please try again.\"", "etPin TextInputEditText \"\"")
        // A wrong code leaves the account's verified field at "1". The right code sets it to "3"
        // and stores the number as the account's phone.
        assertEquals("1", server.account("mailonly@example.com")!!.verified)
        run("type etPin ${server.lastCode("37400000077")}", "wait")
        assertEquals("TvActivity", front)
        assertEquals("3", server.account("mailonly@example.com")!!.verified)
        assertEquals("37400000077", server.account("mailonly@example.com")!!.phone)
    }

    @Test
    fun backOnThePhoneCheckDropsTheSignIn() {
        signIn("mailonly@example.com", "Mail1234")
        // Cancel on the code screen goes back to the phone check, and the sign-in is still stored
        // at that point.
        run("type tlPhone 37400000077", "tap btnSendCode", "wait", "tap btnCancel")
        assertShows("\"Confirm your phone\"")
        assertTrue(PrefsStore.isLoggedIn())
        // Cancel on the phone check itself clears the stored sign-in and returns to sign-in.
        run("tap btnCancel")
        assertShows("\"Sign in\"", "btnForgotPass")
        assertFalse(PrefsStore.isLoggedIn())
        // the remote's back does the same
        run("tap btnSignIn", "wait")
        assertShows("\"Confirm your phone\"")
        run("back")
        assertShows("\"Sign in\"", "btnSignIn MaterialButton \"Sign in\"\n")
        assertFalse(PrefsStore.isLoggedIn())
        // With no sign-in stored, a restart opens the splash.
        run("restart")
        assertEquals("SplashActivity", front)
    }

    @Test
    fun backOnEachRecoveryScreenReturnsToTheOneBefore() {
        sendRecoveryCode("demo@example.com")
        // Back from the new-password page returns to the code screen. Cancel there returns to
        // recovery with the e-mail kept.
        run("type etPin ${server.lastCode("demo@example.com")}", "wait", "back")
        assertShows("\"Enter the 4-digit code we sent to demo@example.com\"")
        run("tap btnCancel")
        assertShows("\"Password recovery\"", "etEmail TextInputEditText \"demo@example.com\"")
        // Back from a fresh code screen also returns to recovery, and close leaves recovery for
        // sign-in.
        run("tap btnSendCode", "wait", "back")
        assertShows("\"Password recovery\"")
        run("tap btnClose")
        assertShows("\"Sign in\"", "btnForgotPass")
        // Back straight after opening recovery returns to sign-in, and one more back leaves
        // sign-in for the splash.
        run("tap btnForgotPass", "back")
        assertShows("\"Sign in\"", "btnForgotPass")
        run("back")
        assertEquals("SplashActivity", front)
    }
}
