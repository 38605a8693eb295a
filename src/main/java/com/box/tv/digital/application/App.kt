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
import w.a.a.a.a.o

class App : Application() {
    override fun onCreate() {
        super.onCreate()

        // Assigned first, because every later PrefsStore read in this method (device id, language,
        // send-data flag) goes through these preferences.
        PrefsStore.prefs = getSharedPreferences("D_T_V_shared_preferences", Context.MODE_PRIVATE)
        // Written only when absent, so the stored id stays fixed across launches once saved.
        if (PrefsStore.getDeviceId() == null) {
            val id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            PrefsStore.prefs.edit {
                putString(PrefsStore.DEVICE_ID.first, id)
            }
        }
        PrefsStore.tempLanguage = PrefsStore.getLanguage()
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

        val httpManager = o.p_2.a()
        httpManager.b = "https://www.videoservice.example/api/"
        httpManager.k_2.add(w.a.a.a.a.d0.b.e)
        httpManager.k_2.add(AuthInterceptorFactory)
        httpManager.l_2.add(w.a.a.a.a.d0.d.e)

        // Seeded from the current state so the flag has a value before the callback reports any
        // change.
        ConnectionStatus.isConnected = connectivityManager.isNetworkConnected()
        val manager = connectivityManager
        manager.registerNetworkCallback(NetworkRequest.Builder().build(), NetworkStateCallback(manager))

        AppSession.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Collection follows the stored user setting on every start.
        AppSession.firebaseAnalytics.setAnalyticsCollectionEnabled(PrefsStore.isSendDataEnabled())
    }
}
