/*
 * Checks the launch screen, the language choice and its survival across restarts, and the two
 * entry activities. It also checks the data-binding mapper's tag check. The mapper test inflates
 * the splash layout with the app theme and changes the root view's tag to see when the mapper
 * builds a binding.
 */
package com.box.tv.digital

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.model.Language
import app.prefs.PrefsStore
import app.ui.ids.AppDataBinderMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {

    @Test
    fun launcherShowsTheSplashInTheStoredLanguage() {
        assertEquals("SplashActivity", front)
        assertShows("\"Sign in\"", "\"Create account\"", "\"Language\"")
    }

    @Test
    fun languageChoiceIsStoredShownAtOnceAndKeptAfterRestart() {
        run("tap btn_lng")
        // English is the checked choice by default.
        assertShows("\"English\" [checked]")
        run("tap ru_btn")
        assertEquals(Language.RUS, PrefsStore.language)
        assertShows("\"Выберите язык\"")
        run("tap btnClose")
        assertShows("\"Войти\"", "\"Регистрация\"")
        run("restart")
        assertShows("\"Войти\"")
        run("tap btn_lng", "tap arm_btn")
        // Armenian is applied to the front activity's configuration as the locale language "hy".
        assertEquals("hy", device.frontActivity!!.resources.configuration.locales[0].language)
    }

    @Test
    fun signUpAndSignInOpenTheirActivities() {
        run("tap btn_sign_up")
        assertEquals("RegistrationActivity", front)
        run("back", "tap btn_sign_in")
        assertEquals("LoginActivity", front)
    }

    @Test
    fun mapperBuildsOnlyFromTheLayoutsOwnTag() {
        val context = android.view.ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val mapper = AppDataBinderMapper()
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_splash, FrameLayout(context), false)
        val tag = view.tag
        // A tag naming another layout variant makes the mapper throw. With the original tag
        // restored it builds the splash binding, and for another layout id it returns null.
        view.tag = "layout/fragment_splash_1"
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, R.layout.fragment_splash) }
        view.tag = tag
        assertEquals("SplashBindingImpl", mapper.getDataBinder(null, view, R.layout.fragment_splash).javaClass.simpleName)
        assertNull(mapper.getDataBinder(null, view, R.layout.fragment_language))
    }
}
