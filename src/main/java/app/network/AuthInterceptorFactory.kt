/*
 * Wraps the next request handler in an AuthInterceptor so each request can carry the stored token.
 */
package app.network

import com.github.kittinunf.fuel.core.Request

object AuthInterceptorFactory: (((Request) -> Request)) -> ((Request) -> Request) {
    override fun invoke(next: (Request) -> Request): (Request) -> Request {
        return AuthInterceptor(next)
    }
}
