package app.network

import w.a.a.a.a.u

object AuthInterceptorFactory: (((u) -> u)) -> ((u) -> u) {
    override fun invoke(next: (u) -> u): (u) -> u {
        // Each call wraps the given handler in a new AuthInterceptor; none is shared.
        return AuthInterceptor(next)
    }
}
