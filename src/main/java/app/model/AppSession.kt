/*
 * Holds the shared analytics instance and the current user, null when absent.
 */
package app.model

import com.box.tv.digital.data.model.User
import com.google.firebase.analytics.FirebaseAnalytics

internal object AppSession {

    lateinit var firebaseAnalytics: FirebaseAnalytics

    var user: User? = null
}
