/*
 * Marks the app as disconnected when ping fails, and a successful ping changes nothing.
 */
package app.ui.base

import app.ui.common.ConnectionStatus
import app.network.ping

suspend fun checkConnectionCoroutine() {
    if (!ping())
        ConnectionStatus.setConnected(false)
}
