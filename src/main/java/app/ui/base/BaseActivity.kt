/*
 * Makes every subclass render in the language saved in PrefsStore by swapping the base context for
 * one configured with that locale.
 */
package app.ui.base

import android.content.Context
import android.content.res.Configuration
import app.prefs.PrefsStore
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity(layoutResId: Int): AppCompatActivity(layoutResId) {

    override fun attachBaseContext(newBase: Context) {
        // Apply the saved app language to the base context
        val resources = newBase.resources
        // Copying the configuration leaves the incoming resources' configuration unchanged.
        val configuration = Configuration(resources.configuration)
        val localeList = android.os.LocaleList(PrefsStore.language.locale)
        // This also sets the process-wide default locale list, so locale-dependent formatting
        // outside this context follows the saved language.
        android.os.LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
        val context = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(context)
    }

}
