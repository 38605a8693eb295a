// Stand-in for the video service: request parameters (query, multipart) and reply envelopes.
package stubs.server

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.net.URLDecoder

/** One API request: its parameters from every place the app may put them, and its bearer token. */
class Req(val method: String, val params: Map<String, List<String>>, val bearer: String?) {

    /** First value of a parameter, trimmed; null when absent or blank. */
    fun p(name: String): String? = params[name]?.firstOrNull()?.trim()?.takeIf { it.isNotEmpty() }

    /** Every value of a parameter, each also split on commas. */
    fun list(name: String): List<String> =
        params[name].orEmpty().flatMap { it.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }

    fun has(name: String): Boolean = p(name) != null

    fun int(name: String, default: Int): Int = p(name)?.toIntOrNull() ?: default

    companion object {
        fun parse(ex: HttpExchange): Req {
            val params = LinkedHashMap<String, MutableList<String>>()
            fun add(key: String, value: String) {
                val k = key.trim()
                if (k.isNotEmpty()) params.getOrPut(k) { mutableListOf() }.add(value)
            }
            ex.requestURI.rawQuery?.let { urlEncoded(it, ::add) }
            val body = ex.requestBody.readBytes()
            val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
            if (body.isNotEmpty() && type.lowercase().startsWith("multipart/")) multipart(body, boundary(type), ::add)
            val auth = ex.requestHeaders.getFirst("Authorization")?.trim()
            val bearer = auth?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }
                ?.substring(7)?.trim()?.takeIf { it.isNotEmpty() }
            return Req(ex.requestMethod.uppercase(), params, bearer)
        }

        private fun urlEncoded(text: String, add: (String, String) -> Unit) {
            for (pair in text.split('&')) {
                if (pair.isBlank()) continue
                val key = pair.substringBefore('=')
                val value = if ('=' in pair) pair.substringAfter('=') else ""
                add(decode(key), decode(value))
            }
        }

        private fun decode(s: String): String =
            try { URLDecoder.decode(s, "UTF-8") } catch (e: IllegalArgumentException) { s }

        private fun boundary(contentType: String): String =
            contentType.split(';').map { it.trim() }
                .firstOrNull { it.startsWith("boundary=", ignoreCase = true) }
                ?.substringAfter('=')?.trim('"') ?: ""

        /** multipart/form-data: each part's name from its Content-Disposition, its body as UTF-8 text. */
        private fun multipart(body: ByteArray, boundary: String, add: (String, String) -> Unit) {
            if (boundary.isEmpty()) return
            val text = String(body, Charsets.ISO_8859_1)
            for (raw in text.split("--$boundary")) {
                if (raw.startsWith("--") || raw.isBlank()) continue
                val part = raw.removePrefix("\r\n")
                val headEnd = part.indexOf("\r\n\r\n")
                if (headEnd < 0) continue
                val head = part.substring(0, headEnd)
                val name = PART_NAME.find(head)?.groupValues?.get(1) ?: continue
                val value = part.substring(headEnd + 4).removeSuffix("\r\n")
                add(name, String(value.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8))
            }
        }

        private val PART_NAME = Regex("(?i)(?:^|[;\\s])name=\"([^\"]*)\"")
    }
}

/** {"status":"success", ...payload} */
fun ok(payload: JsonObjectBuilder.() -> Unit = {}): JsonObject = buildJsonObject {
    put("status", "success")
    payload()
}

/** {"status":"error","message":message, ...payload} */
fun err(message: String, payload: JsonObjectBuilder.() -> Unit = {}): JsonObject = buildJsonObject {
    put("status", "error")
    put("message", message)
    payload()
}
