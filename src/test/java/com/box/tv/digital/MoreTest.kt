/*
 * Covers the More tab and the screens it opens. Each test signs in through the UI and checks the
 * screen dump, the stored preferences, the analytics collection flag and the account data on the
 * server. Most tests start on the More tab via openMore, then move between screens with taps, back
 * and the close buttons. The send-data switch is followed through prefs and
 * AppSession.firebaseAnalytics, including across a restart.
 */
package com.box.tv.digital

import app.model.AppSession
import app.prefs.PrefsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Issue 9: the More tab, settings, personal data, about, contact us, terms and sign-out. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MoreTest : AppTest() {

    /**
     * Signs in, by default as the demo account, and opens the More tab.
     */
    private fun openMore(login: String = "demo@example.com", password: String = "Demo1234") {
        signIn(login, password)
        run("tap moreFragment")
    }

    @Test
    fun moreShowsTheUserTheDevicesAndTheEntries() {
        openMore()
        // Shows the demo account's name, e-mail and ID, its device count and the subscription's
        // device limit.
        assertShows("\"Anna Hakobyan\"", "\"demo@example.com\"", "\"ID 42\"", "\"My devices\"", "\"1 device\"", "\"Subscription: up to 3 devices\"",
            "\"Settings\"", "\"About the app\"", "\"Terms of use\"", "\"Contact us\"", "\"Sign out\"")
        // The e-mail of this account is confirmed: no "activate e-mail" entry.
        assertFalse(screen.contains("\"Activate e-mail\""))
    }

    @Test
    fun eachEntryOpensItsScreen() {
        // The phone-number account has no confirmed e-mail, so its More tab lists "Activate
        // e-mail".
        openMore("37400000003", "Phone1234")
        run("tap \"Activate e-mail\"")
        assertShows("\"Add an e-mail address to your account.\"")
        run("back", "tap \"My devices\"")
        assertShows("\"Devices on which your account is signed in.\"")
        run("back", "tap \"Settings\"")
        assertShows("\"Personal data\"", "\"Change password\"", "\"Delete account\"")
        run("back")
        assertShows("\"Sign out\"")
    }

    @Test
    fun signOutClearsTheSessionAndOpensTheSplash() {
        openMore()
        // Sign-out clears the stored login; the restart checks that the app still opens on the
        // splash screen.
        run("tap \"Sign out\"", "wait")
        assertEquals("SplashActivity", front)
        assertFalse(PrefsStore.isLoggedIn())
        assertShows("\"Sign in\"")
        run("restart")
        assertEquals("SplashActivity", front)
    }

    @Test
    fun settingsOpensItsScreensAndReturnsToMore() {
        openMore()
        // Turning the switch off stores send_data as false and turns off analytics collection at
        // once.
        run("tap \"Settings\"", "tap sSendMyData")
        assertFalse(prefs().getBoolean("send_data", true))
        assertFalse(AppSession.firebaseAnalytics.collectionEnabled)
        run("tap tvPersonalData")
        assertShows("\"Your name as shown in the app.\"")
        run("back", "tap tvChangePassword")
        assertShows("\"Enter your current password to continue.\"")
        run("back", "tap tvChangeEmail")
        assertShows("\"Enter your new e-mail address.\"")
        run("back", "tap tvDelAcc")
        assertShows("dialog \"Delete account\"")
        // Picking Russian relabels the screens at once; back and close still return through
        // Settings to More.
        run("tap \"Cancel\"", "tap tvLng", "tap ru_btn", "wait")
        assertShows("\"Выберите язык\"")
        run("back", "wait")
        assertShows("\"Настройки\"")
        run("tap btnClose")
        assertShows("\"ID 42\"")
    }

    @Test
    fun personalDataSavesTheNamesAndTheScreensFollow() {
        openMore()
        run("tap \"Settings\"", "tap tvPersonalData")
        assertShows("etName TextInputEditText \"Anna\"", "etSurname TextInputEditText \"Hakobyan\"")
        // Both names are saved on the server, and the More header and the channels greeting then
        // show the new ones.
        run("type etName Xena", "type etSurname Yan", "tap btnConfirm", "wait")
        assertShows("\"Your personal data has been updated.\"")
        assertEquals("Xena", server.account("demo@example.com")!!.firstname)
        assertEquals("Yan", server.account("demo@example.com")!!.lastname)
        run("tap \"OK\"")
        assertShows("\"Change password\"")
        run("tap btnClose")
        assertShows("\"Xena Yan\"")
        run("tap channelsFragment", "wait")
        assertShows("\"Welcome, Xena\"")
    }

    @Test
    fun personalDataNeedsBothNamesAndCancelKeepsThem() {
        openMore()
        run("tap \"Settings\"", "tap tvPersonalData")
        assertTrue(enabled("btnConfirm"))
        // A name of spaces only counts as empty and disables confirm, and so does an empty
        // surname.
        run("type etName \"  \"")
        assertFalse(enabled("btnConfirm"))
        run("type etName Xena", "type etSurname \"\"")
        assertFalse(enabled("btnConfirm"))
        run("type etSurname Yan")
        assertTrue(enabled("btnConfirm"))
        run("tap btnCancel")
        assertShows("\"Change password\"")
        // Cancel returns to Settings without sending the names to the server.
        assertEquals("Anna", server.account("demo@example.com")!!.firstname)
    }

    @Test
    fun aboutContactUsAndTermsShowTheirTextAndGoBack() {
        openMore()
        run("tap \"About the app\"")
        // The About screen shows the version with a "V-" prefix.
        assertShows("tvVersion MaterialTextView \"V-1.3.5\"")
        run("tap btnClose", "tap \"Contact us\"")
        assertShows("\"support@videoservice.example\"", "\"+1 555 0100\"")
        run("tap btnClose", "tap \"Terms of use\"")
        assertShows("tvDescription MaterialTextView \"1. About the service")
        run("tap btnClose")
        assertShows("\"Sign out\"")
    }

    @Test
    fun sendDataIsOnByDefaultAndItsChoiceIsKept() {
        // Before any choice is made, the preference reads as enabled and collection is on.
        assertTrue(PrefsStore.isSendDataEnabled())
        assertTrue(AppSession.firebaseAnalytics.collectionEnabled)
        openMore()
        run("tap \"Settings\"")
        assertShows("sSendMyData SwitchMaterial \"Send anonymous usage statistics\" [checked]")
        // Once turned off, the choice survives a restart: collection stays off and the switch is
        // unchecked.
        run("tap sSendMyData", "restart", "wait")
        assertFalse(AppSession.firebaseAnalytics.collectionEnabled)
        run("tap moreFragment", "tap \"Settings\"")
        assertFalse(screen.contains("\"Send anonymous usage statistics\" [checked]"))
        run("tap sSendMyData")
        // Turning it back on writes true; the read uses false as its default, so only the stored
        // value can make it pass.
        assertTrue(prefs().getBoolean("send_data", false))
        assertTrue(AppSession.firebaseAnalytics.collectionEnabled)
    }
}
