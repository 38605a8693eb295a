package app.network

import w.a.a.a.a.i
import w.a.a.a.a.u

/**
 * Thin suspend wrapper whose return type is inferred from awaitResult.
 */
suspend fun pingCoroutine(
    client: u,
    request: i
) = awaitResult(client, request)
