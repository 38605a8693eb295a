package app.auth.verify

import app.ext.countdown
import app.ext.publish
import com.box.tv.digital.ui.login.LoginViewModel

class LoginTimer(
    private val model: LoginViewModel,
) {
    /**
     * Counts down from 30, publishing each remaining second; 0 is published again when it ends.
     */
    suspend fun run(){
        countdown(
            30L,
            { seconds: Long ->
                model.remainingSeconds.publish(seconds)
            },
            {
                model.remainingSeconds.publish(0L)
            }
        )
    }
}
