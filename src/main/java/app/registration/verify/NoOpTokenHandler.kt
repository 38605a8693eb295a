/*
 * Token callback that does nothing with the token it receives.
 */
package app.registration.verify

import com.box.tv.digital.data.model.Token

val NoOpTokenHandler: (Token) -> Unit = {  }
