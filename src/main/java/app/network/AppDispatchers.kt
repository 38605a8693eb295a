package app.network

/**
 * The no-op completion handed to request runners that have nothing to do when they finish.
 */
object AppDispatchers : () -> Unit {
    override fun invoke() = Unit
}
