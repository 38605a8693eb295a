package app.network

import app.prefs.PrefsStore
import com.github.kittinunf.fuel.core.Request

class AuthInterceptor(
    private val nextHandler: (Request) -> Request
): (Request) -> Request {

    override fun invoke(request: Request): Request {
        var newRequest = request
        // Without a stored token, nextHandler gets the original request, and its result is returned
        // unchanged.
        PrefsStore.getToken()?.let { token ->
            // The handler's result replaces the request, on either path.
            nextHandler(request.header("Authorization", "Bearer $token")).apply {
                newRequest = this
            }
        }
            ?: nextHandler(request).apply { newRequest = this }
        return newRequest
    }
}
