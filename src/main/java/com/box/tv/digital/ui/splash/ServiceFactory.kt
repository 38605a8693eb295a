/*
 * Supplies a new Placeholder on every call and serves as SplashViewModel's lazy initializer.
 */
package com.box.tv.digital.ui.splash

import app.session.Placeholder

internal object ServiceFactory : () -> Placeholder {

    override fun invoke(): Placeholder = Placeholder()
}
