package app.ui.common

import app.ui.util.isNoConnectionException
import com.google.android.exoplayer2.upstream.HttpDataSource
import java.io.IOException
import w.d.a.b.f1.m

internal class NoConnectionRetryPolicy(
    private val noConnectionCallback: () -> Unit
) : m() {

    /**
     * Int.MAX_VALUE means errors never stop loading through this limit.
     */
    override fun b(dataType: Int) = Int.MAX_VALUE

    override fun c(
        dataType: Int,
        loadDurationMs: Long,
        exception: IOException,
        errorCount: Int
    ): Long {
        // An open failure or a no-connection cause gets a fixed 5000 ms delay. Each such retry
        // calls noConnectionCallback again, so it may fire repeatedly while offline.
        val retryDelayMs = if (exception is HttpDataSource.HttpDataSourceException && exception.e == HttpDataSource.HttpDataSourceException.TYPE_OPEN
            || exception.isNoConnectionException() || exception.cause.isNoConnectionException()
        ) {
            noConnectionCallback()
            5000L
        } else -9223372036854775807L // unset time, no retry delay given
        return retryDelayMs
    }
}
