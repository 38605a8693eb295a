/*
 * Covers sign-up from the splash through three steps, the code screen, account creation,
 * congratulations and category choice. The private helpers chain the steps: nameStep fills step
 * one, passwordStep moves on and fills step two, and phoneStep fills step three. Each helper
 * therefore assumes the one before it has run. Tests check what the screens show and what the test
 * server stored for the new account. The birth date is set on the platform DatePickerDialog
 * directly and confirmed with its positive button.
 */
package com.box.tv.digital

import android.app.DatePickerDialog
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import app.prefs.PrefsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Calendar

/** Issue 6: sign-up (name, e-mail and password, phone, code, congratulations, categories). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpTest : AppTest() {

    /**
     * Expects exactly one open dialog; single() throws on none or several.
     */
    private fun datePicker() = (device.dialogs().single() as DatePickerDialog).datePicker

    /** The date picker's day (month from 0), then OK. */
    private fun pickBirthDay(year: Int, month: Int, day: Int) {
        // button1 is the platform id of a dialog's positive button.
        run("tap btnBirthDay")
        datePicker().updateDate(year, month, day)
        run("tap button1")
    }

    private fun nameStep() {
        run("tap btn_sign_up", "type etName Anna", "type etSurname Petrosyan")
        // Month 4 counted from 0 is May, so the button shows 20.05.1990.
        pickBirthDay(1990, 4, 20)
        run("tap btnArmenia")
    }

    /**
     * Moves to step two, fills a password that meets all four marks with a matching repeat, then
     * moves on. The default e-mail is one the server has not registered.
     */
    private fun passwordStep(email: String = "anna@example.com") =
        run("tap btnNext", "type etEmail $email", "type etPass Secret77", "type tlRepeatPassword Secret77", "tap btnNext", "wait")

    /**
     * The default number is not registered, so Next sends a code and opens the code screen.
     */
    private fun phoneStep(phone: String = "37400000099") = run("type tlPhone $phone", "tap btnNext", "wait")

    private fun toCodeScreen() {
        nameStep()
        passwordStep()
        phoneStep()
    }

    @Test
    fun firstStepNeedsNamesAnAdultBirthDateAndCitizenship() {
        run("tap btn_sign_up")
        assertEquals("RegistrationActivity", front)
        assertShows("\"Step 1 of 3: about you\"")
        assertFalse(enabled("btnNext"))
        run("type etName Anna", "type etSurname Petrosyan")
        assertFalse(enabled("btnNext"))

        run("tap btnBirthDay")
        // The date eighteen years back from now. The picker's max date must lie within one day
        // after it and two days before it.
        val adult = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }.timeInMillis
        val max = datePicker().maxDate
        assertTrue("max date ${java.util.Date(max)}", max <= adult + 86_400_000L && max > adult - 2 * 86_400_000L)
        // Back dismisses the picker without a date, so the button keeps its placeholder.
        run("back")
        assertShows("btnBirthDay MaterialButton \"Date of birth\"")
        pickBirthDay(1990, 4, 20)
        assertShows("btnBirthDay MaterialButton \"20.05.1990\"")
        // A date alone doesn't enable Next. Either citizenship choice does.
        assertFalse(enabled("btnNext"))
        run("tap btnOther")
        assertShows("btnOther MaterialButton \"Other country\" [checked]")
        assertTrue(enabled("btnNext"))
        run("tap btnArmenia")
        assertShows("btnArmenia MaterialButton \"Armenia\" [checked]")
        assertTrue(enabled("btnNext"))

        run("tap btnClose")
        assertEquals("SplashActivity", front)
    }

    @Test
    fun secondStepChecksTheRulesTheEmailAndTheRepeatThenOpensThePhoneStep() {
        nameStep()
        run("tap btnNext")
        assertShows("\"Step 2 of 3: your account\"")
        // the marks: upper case, lower case, digit, at least 8 characters
        run("type etEmail anna@example.com", "type etPass abc")
        assertEquals(listOf(false, true, false, false), marks())
        // "ABCDEFG1" has upper case, a digit and eight characters, but no lower case.
        run("type etPass ABCDEFG1")
        assertEquals(listOf(true, false, true, true), marks())
        // "Secret7" has seven characters, so the length mark fails and Next stays disabled despite
        // the matching repeat.
        run("type etPass Secret7", "type tlRepeatPassword Secret7")
        assertEquals(listOf(true, true, true, false), marks())
        assertFalse(enabled("btnNext"))
        run("type etPass Secret77")
        assertEquals(listOf(true, true, true, true), marks())
        assertTrue(enabled("btnNext"))

        // The repeat still holds "Secret7", so Next reports the mismatch and stays on step two.
        run("tap btnNext", "wait")
        assertShows("\"Passwords do not match\"", "\"Step 2 of 3: your account\"")
        // A domain with no dot is refused with a message. A registered address gets the server's
        // dialog instead.
        run("type tlRepeatPassword Secret77", "type etEmail anna@example", "tap btnNext", "wait")
        assertShows("\"Enter a valid e-mail address\"", "\"Step 2 of 3: your account\"")
        run("type etEmail demo@example.com", "tap btnNext", "wait")
        assertShows("dialog \"E-mail not accepted\" \"This e-mail address is already registered.\"")
        run("back")

        // The terms page opens over step two, and close returns to it.
        run("tap tvTerms")
        assertShows("\"Terms of use\"", "tvDescription")
        run("tap btnClose")
        assertShows("\"Step 2 of 3: your account\"")
        run("type etEmail anna@example.com", "tap btnNext", "wait")
        assertShows("\"Step 3 of 3: phone number\"")
    }

    @Test
    fun phoneStepSendsACodeForAFullNumber() {
        nameStep()
        passwordStep()
        assertFalse(enabled("btnNext"))
        // Ten digits keep Next disabled.
        run("type tlPhone 3740000009")
        assertFalse(enabled("btnNext"))
        // A registered number stays on step three with a message, and no code is issued for it.
        run("type tlPhone 37400000001", "tap btnNext", "wait")
        assertShows("\"Step 3 of 3: phone number\"", "This phone number is already registered")
        assertNull(server.lastCode("37400000001"))
        run("back")
        phoneStep("37400000099")
        assertShows("\"Enter the 4-digit code we sent by SMS to 37400000099\"", "etPin")
        assertNotNull(server.lastCode("37400000099"))
    }

    @Test
    fun theRightCodeCreatesTheAccountAfterAResendAndSkipOpensTheTv() {
        toCodeScreen()
        val sent = server.lastCode("37400000099")!!
        val wrong = wrongCode(sent)
        // Three digits are not checked. Four wrong ones clear the field, and no account exists
        // yet.
        run("type etPin ${wrong.take(3)}", "wait")
        assertFalse(screen.contains("Invalid code"))
        run("type etPin $wrong", "wait")
        assertShows("\"Invalid code. Please try again.\"", "etPin TextInputEditText \"\"")
        assertNull(server.account("anna@example.com"))
        assertFalse(screen.contains("btnSendAgain"))
        // Send-again stays hidden until the 30-second countdown has run out.
        run("wait 31000")
        assertShows("\"Didn't get the code?\"")
        run("tap btnSendAgain", "wait")
        assertShows("\"You can request a new code in\"")
        // The code from the resend creates the account with the typed details, the birthday as
        // year-month-day, and signs in.
        run("type etPin ${server.lastCode("37400000099")}", "wait")

        assertShows("\"Congratulations!\"")
        val account = server.account("anna@example.com")!!
        assertEquals(listOf("37400000099", "Anna", "Petrosyan", "1990-05-20"), listOf(account.phone, account.firstname, account.lastname, account.birthday))
        assertTrue(server.checkPassword("anna@example.com", "Secret77"))
        assertTrue(PrefsStore.isLoggedIn())
        // Next on congratulations opens categories. Skipping them stores none and opens the TV
        // screen.
        run("tap btnNext", "wait", "tap btnSkip", "wait")
        assertEquals("TvActivity", front)
        assertEquals(emptyList<String>(), server.account("anna@example.com")!!.categories)
        // Back from the TV screen leaves no activity in front, so no sign-up screen is left
        // beneath it.
        run("back")
        assertNull(device.frontActivity)
    }

    @Test
    fun backOnCongratulationsLeavesTheAppSignedIn() {
        toCodeScreen()
        // Back on congratulations exits the app but keeps the sign-in, so a restart opens the TV
        // screen.
        run("type etPin ${server.lastCode("37400000099")}", "wait", "back")
        assertTrue(device.exited)
        run("restart", "wait")
        assertEquals("TvActivity", front)
    }

    @Test
    fun categoriesInTheChosenLanguageAreMarkedByTapAndSubscribed() {
        // Russian is chosen before sign-up, so the category names come in that language.
        run("tap btn_lng", "tap ru_btn", "tap btnClose")
        toCodeScreen()
        run("type etPin ${server.lastCode("37400000099")}", "wait", "tap btnNext", "wait")
        assertShows("\"Фильмы\"", "\"Сериалы\"", "\"Новости\"")
        // The first card's nested image must have a drawable, which shows its picture loaded.
        val card = device.findViews("card")[0] as ViewGroup
        assertNotNull(((card.getChildAt(0) as ViewGroup).getChildAt(0) as ImageView).drawable)
        assertFalse(enabled("btnNext"))
        // A tap toggles a card's checked state, and Next is enabled only while a card is checked.
        run("tap card#0")
        assertTrue((device.findViews("card")[0] as Checkable).isChecked)
        assertTrue(enabled("btnNext"))
        run("tap card#0")
        assertFalse(enabled("btnNext"))
        // Cards 0 and 2 end up subscribed as category ids "1" and "3".
        run("tap card#0", "tap card#2", "tap btnNext", "wait")
        assertEquals("TvActivity", front)
        assertEquals(listOf("1", "3"), server.account("anna@example.com")!!.categories)
        run("back")
        assertNull(device.frontActivity)
    }

    @Test
    fun backOnEachStepReturnsToTheOneBefore() {
        toCodeScreen()
        // Cancel on the code screen and back on each step go one step back, keeping the values
        // typed there.
        run("tap btnCancel")
        assertShows("\"Step 3 of 3: phone number\"")
        run("tap btnNext", "wait", "back")
        assertShows("\"Step 3 of 3: phone number\"")
        run("tap btnCancel")
        assertShows("\"Step 2 of 3: your account\"", "etEmail TextInputEditText \"anna@example.com\"")
        run("tap btnNext", "wait", "back")
        assertShows("\"Step 2 of 3: your account\"")
        run("back")
        assertShows("\"Step 1 of 3: about you\"", "etName TextInputEditText \"Anna\"", "\"20.05.1990\"")
        run("back")
        assertEquals("SplashActivity", front)
    }
}
