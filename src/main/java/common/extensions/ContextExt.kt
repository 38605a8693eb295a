/*
 * Gets the platform ConnectivityManager from a Context and reports whether its active network is
 * connected, through the deprecated NetworkInfo call.
 */
package common.extensions

import android.content.Context
import android.net.ConnectivityManager

val Context.connectivityManager: ConnectivityManager
    get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

/**
 * True when the active network is connected.
 */
@Suppress("DEPRECATION")
fun ConnectivityManager.isNetworkConnected(): Boolean = activeNetworkInfo?.isConnected == true
