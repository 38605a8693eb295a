package app.changeemail.request

import com.box.tv.digital.data.model.EmptyResponse

/**
 * API callback that ignores response
 */
object ChangeEmailIgnoreHandler : (EmptyResponse) -> Unit {
    /**
     * Used as onFailure by ChangeEmailLauncher, so an error reply shows nothing.
     */
    override fun invoke(p1: EmptyResponse) { }
}
