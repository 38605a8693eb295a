package app.ui.common

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
open class Event<out T>(private val content: T) {

    var handled = false

    /**
     * Returns the content once, then null on every later call. A null content cannot be told apart
     * from an already handled one.
     */
    fun getContentIfNotHandled(): T? =
        if (handled) null
        else {
            handled = true
            content
        }
}
