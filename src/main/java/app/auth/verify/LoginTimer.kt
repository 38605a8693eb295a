/*
 * Calls countdown with 30, writing each tick's seconds into model.timer and 0 in the second
 * callback; run suspends.
 */
package app.auth.verify

import app.util.countdown
import app.util.update
import com.box.tv.digital.ui.login.LoginViewModel

class LoginTimer(
    private val model: LoginViewModel,
) {
    suspend fun run(){
        countdown(
            30L,
            { seconds: Long ->
                model.timer.update(seconds)
            },
            {
                model.timer.update(0L)
            }
        )
    }
}
