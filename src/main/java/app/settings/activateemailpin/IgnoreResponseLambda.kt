/*
 * Accepts an EmptyResponse and does nothing with it.
 */
package app.settings.activateemailpin

import com.box.tv.digital.data.model.EmptyResponse

internal object IgnoreResponseLambda : Function1<EmptyResponse, Unit> {
  override fun invoke(emptyResponse: EmptyResponse) {
  }
}
