package app.network

import app.prefs.PrefsStore
import w.a.a.a.a.c0.a
import w.a.a.a.a.u

class AuthInterceptor(
    private val nextHandler: (u) -> u
): (u) -> u {

    override fun invoke(request: u): u {
        var newRequest = request
        // Without a stored token, nextHandler is never called and the original request is returned
        // unchanged.
        PrefsStore.getToken()?.let { token ->
            val builder = a(request)
            builder.g("Authorization", "Bearer $token")
            // The handler's result replaces the request only on the token path.
            nextHandler(builder.e)?.apply {
                newRequest = this
            }
        }
        return newRequest
    }
}
