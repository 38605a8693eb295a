package app.network

import app.prefs.PrefsStore
import com.github.kittinunf.fuel.core.Request

class AuthInterceptor(
    private val nextHandler: (Request) -> Request
): (Request) -> Request {

    override fun invoke(request: Request): Request {
        var newRequest = request
        // Without a stored token, nextHandler is never called and the original request is returned
        // unchanged.
        PrefsStore.getToken()?.let { token ->
            // The handler's result replaces the request only on the token path.
            nextHandler(request.header("Authorization", "Bearer $token")).apply {
                newRequest = this
            }
        }
        return newRequest
    }
}
