package app.tv.settings.verify

import app.util.execute
import com.box.tv.digital.data.model.EmailVerifyResponse
import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.Request

class EmailVerifyFetchCoroutine(private val request: Request, private val converter: Deserializable<EmailVerifyResponse>) {

    /**
     * Suspends until the request finishes; verify runs it on Dispatchers.IO.
     */
    suspend fun fetch() = execute(request, converter)
}
