/*
 * Wraps a SharedPreferences instance to store auth tokens, their expiry, the device id, the chosen
 * language and a send-data flag. Each private key is a pair of preference name and default value,
 * used for both reads and writes. prefs must be assigned before any method runs, or the lateinit
 * access throws.
 */
package app.prefs

import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.edit
import app.model.Language
import com.box.tv.digital.data.model.Token

internal object PrefsStore {

    /**
     * The object itself, as some callers name it.
     */
    val shared: PrefsStore get() = this

    lateinit var prefs: SharedPreferences
    private val tokenKey = "token" to null
    private val refreshTokenKey = "refresh_token" to null
    private val tokenExpiresKey = "token_expires" to -1L

    private val languageKey = "language" to Language.ENG.ordinal
    lateinit var tempLanguage: Language

    val DEVICE_ID = "device_id" to null

    private val sendDataKey = "send_data" to true

    /**
     * The names of the preferences that callers write themselves.
     */
    @JvmField
    val keys = Keys()

    /**
     * Exposes the send-data preference name to Java callers as a field.
     */
    class Keys {
        @JvmField
        val sendData = sendDataKey.first
    }

    fun saveToken(newToken: Token): Token {
        prefs.edit { putString(tokenKey.first, newToken.accessToken) }
        prefs.edit { putString(refreshTokenKey.first, newToken.refreshToken) }
        // A null expiresIn stores the -1 default, the same value that clearTokenExpiry writes.
        prefs.edit { putLong(tokenExpiresKey.first, newToken.expiresIn?.time ?: tokenExpiresKey.second) }
        return newToken
    }

    fun getToken() = prefs.getString(tokenKey.first, tokenKey.second)

    fun getRefreshToken() = prefs.getString(refreshTokenKey.first, refreshTokenKey.second)

    fun clearToken(token: String?) {
        prefs.edit { putString(tokenKey.first, null) }
    }

    fun clearRefreshToken() {
        prefs.edit { putString(refreshTokenKey.first, null) }
    }

    fun clearTokenExpiry() {
        prefs.edit { putLong(tokenExpiresKey.first, tokenExpiresKey.second) }
    }

    /**
     * Both the access token and the refresh token must be non-blank, and the expiry is not
     * checked.
     */
    fun isLoggedIn() = !getToken().isNullOrBlank() && !getRefreshToken().isNullOrBlank()

    fun getDeviceId() = prefs.getString(DEVICE_ID.first, DEVICE_ID.second)

    fun getDeviceModel() = "${Build.MANUFACTURER} ${Build.MODEL}"

    /**
     * The language is stored as the enum ordinal, so reordering Language entries changes what
     * saved values mean. ENG is used when nothing is stored.
     */
    var language: Language
        get() = Language.values()[prefs.getInt(languageKey.first, languageKey.second)]
        set(value) = prefs.edit { putInt(languageKey.first, value.ordinal) }

    fun isSendDataEnabled() = prefs.getBoolean(sendDataKey.first, sendDataKey.second)

}
