package app.registration.verify

import com.box.tv.digital.data.model.EmptyResponse
import i0.v.t
import m0.j.h
import w.a.a.a.a.a0
import w.a.a.a.a.x
import java.io.InputStream
import java.io.Reader

// Deserializes a response body as EmptyResponse with the given Json instance
class EmptyResponseConverter(
    private val parser: z.b.j.a
) : a0 {

    override fun a(response: x): Any {
        return t.h0(this, response)
    }

    override fun b(bytes: ByteArray): Any {
        // Kotlin's String(bytes) decodes as UTF-8, matching e.
        return d(String(bytes))
    }

    override fun c(reader: Reader): Any {
        return d(reader.readText())
    }

    /**
     * b, c and e all end here, parsing the text as EmptyResponse.
     */
    override fun d(content: String): Any {
        val responseType = h.k0(
            parser.b(),
            EmptyResponse::class,
        )
        return parser.c(responseType, content)
    }

    override fun e(inputStream: InputStream): Any {
        // use closes the stream even when parsing fails.
        return inputStream.bufferedReader(Charsets.UTF_8).use { d(it.readText()) }
    }
}
