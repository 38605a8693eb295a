package app.ui.util

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * True when this throwable is a failure to reach the network at all; false for null.
 */
fun Throwable?.isNoConnectionException(): Boolean =
    this is UnknownHostException || this is ConnectException || this is SocketTimeoutException
