/*
 * Load error policy for the player that keeps retrying connection failures and gives up at once on
 * every other error.
 */
package app.ui.common

import app.ui.util.isNoConnectionException
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

internal class NoConnectionRetryPolicy(
    private val noConnectionCallback: () -> Unit
) : DefaultLoadErrorHandlingPolicy() {

    /**
     * Int.MAX_VALUE keeps a retried load from failing because it exceeded a retry count.
     */
    override fun getMinimumLoadableRetryCount(dataType: Int) = Int.MAX_VALUE

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        val exception = loadErrorInfo.exception
        val retryDelayMs = if (exception is HttpDataSource.HttpDataSourceException && exception.type == HttpDataSource.HttpDataSourceException.TYPE_OPEN
            || exception.isNoConnectionException() || exception.cause.isNoConnectionException()
        ) {
            // Runs on every qualifying failure, so the callback may fire once per retry, every 5
            // seconds.
            noConnectionCallback()
            5000L
        } else C.TIME_UNSET // any other error is fatal and not retried
        return retryDelayMs
    }
}
