package app.registration.verify

import app.model.dialog.AlertStrings
import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import app.ui.util.ValidationUtils
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.core.FuelError
import i0.v.t
import kotlinx.coroutines.withContext
import m0.j.h
import w.a.a.a.a.u
import z.a.l0_2
import z.a.z_2

class PhoneVerifyJob(
    private val viewModel: BaseViewModel,
    private val request: u,
    private val onSuccess: (AlertStrings) -> Unit,
    private val onError: (AlertStrings) -> Unit,
    private val onComplete: () -> Unit
) {
    suspend fun run(scope: z_2) {
        val converter = PhoneVerifyConverter(t.G0())
        // run suspends until the request returns on l0_2.b_3; the result below is handled back on
        // the caller's context.
        val result = withContext(l0_2.b_3) {
            t.k(request, converter)
        }

        when (result) {
            is w.a.a.b.a.b -> {
                // The success value must be an AlertStrings, or this cast throws.
                val response = result.a_4 as AlertStrings
                h.B(scope)

                val isFinished = t.a1(response)

                if (isFinished) {
                    viewModel.pendingAction = null
                    ConnectionStatus.shared.ensureConnected()
                    onSuccess(response)
                } else {
                    // NOT_AUTHENTICATED logs out only while isLoggedOut is true; otherwise it
                    // reaches onError. Both logout paths leave pendingAction set.
                    if (response.title == "NOT_AUTHENTICATED" && PrefsStore.shared.isLoggedOut) {
                        viewModel.logout()
                    } else if (response.title == "Internal error user not found") {
                        viewModel.logout()
                    } else {
                        viewModel.pendingAction = null
                        onError(response)
                    }
                }
            }

            is w.a.a.b.a.a_2 -> {
                val error = result.a_4 as FuelError
                p0.a.a.a(error)
                // Non-auth errors complete early, leaving connection state and pendingAction
                // unchanged; auth errors complete at the end.
                if (!ValidationUtils.isAuthError(error)) {
                    onComplete()
                    return
                }

                if (ConnectionStatus.connected) {
                    if (t.n1()) {
                        viewModel.retry(t.d(null, 1))
                    } else {
                        ConnectionStatus.shared.setConnected(false)
                    }
                    // Only this path clears the pending action before completing
                    viewModel.pendingAction = null
                } else {
                    ConnectionStatus.shared.setConnected(false)
                }

                onComplete()
            }
        }
    }
}
