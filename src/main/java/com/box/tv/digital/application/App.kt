/*
 * Sets up process-wide state once when the application starts. It binds the shared preferences to
 * PrefsStore and stores a device id on first run. It installs a Coil image loader backed by a
 * disk-cached OkHttp client and configures Fuel's shared manager with a base path and
 * interceptors. It then starts tracking connectivity and sets up analytics. The preferences are
 * assigned before any other PrefsStore use in this method.
 */
package com.box.tv.digital.application

import android.app.Application
import android.content.Context
import android.net.NetworkRequest
import android.provider.Settings
import androidx.core.content.edit
import app.model.AppSession
import app.network.AuthInterceptorFactory
import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import app.ui.common.NetworkStateCallback
import coil.util.CoilUtils
import coil.util.DebugLogger
import com.google.firebase.analytics.FirebaseAnalytics
import common.extensions.connectivityManager
import common.extensions.isNetworkConnected
import okhttp3.OkHttpClient
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.interceptors.LogRequestInterceptor
import com.github.kittinunf.fuel.core.interceptors.LogResponseInterceptor

class App : Application() {
    override fun onCreate() {
        super.onCreate()

        // This assignment comes before every other PrefsStore call in onCreate.
        PrefsStore.prefs = getSharedPreferences("D_T_V_shared_preferences", Context.MODE_PRIVATE)
        // The id is written only when none is stored yet, so the value saved on the first launch
        // is kept on later starts.
        if (PrefsStore.getDeviceId() == null) {
            val id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            PrefsStore.prefs.edit {
                putString(PrefsStore.DEVICE_ID.first, id)
            }
        }
        PrefsStore.tempLanguage = PrefsStore.language
        coil.Coil.setImageLoader(
            coil.ImageLoader.Builder(this)
                .crossfade(true)
                .logger(DebugLogger())
                .okHttpClient {
                    OkHttpClient.Builder()
                        .cache(CoilUtils.createDefaultCache(this@App))
                        .build()
                }
                .build()
        )

        val httpManager = FuelManager.instance
        // The service's address is a setting: the system property videoservice.url, if set.
        httpManager.basePath = System.getProperty("videoservice.url", "https://www.videoservice.example/api/")
        httpManager.addRequestInterceptor(LogRequestInterceptor)
        httpManager.addRequestInterceptor(AuthInterceptorFactory)
        httpManager.addResponseInterceptor(LogResponseInterceptor)

        // The current state is set once before the callback is registered, so ConnectionStatus
        // holds a value before any network event arrives.
        ConnectionStatus.setConnected(connectivityManager.isNetworkConnected())
        val manager = connectivityManager
        manager.registerNetworkCallback(NetworkRequest.Builder().build(), NetworkStateCallback(manager))

        AppSession.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Collection is switched on or off from the stored send-data setting on every start.
        AppSession.firebaseAnalytics.setAnalyticsCollectionEnabled(PrefsStore.isSendDataEnabled())
    }
}
