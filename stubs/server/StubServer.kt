// Stand-in for the video service: the HTTP server (JDK HttpServer on 127.0.0.1), its routes and the hooks tests use.
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The video service on 127.0.0.1:[port] (0 = a free port). Each instance holds its own state, loaded
 * from catalogue.json (system property `stub.catalogue`, else stubs/server/catalogue.json under the
 * working directory). Every business reply is HTTP 200 with {"status":"success"|"error", "message"?}.
 */
class StubServer(private var port: Int = 0) {
    private val lock = Any()
    private val catalogue = Catalogue.load(File(System.getProperty("stub.catalogue") ?: "stubs/server/catalogue.json"))
    private val accounts = Accounts(catalogue.accounts, catalogue::categoryIdOf)
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** When true, each request and each code "sent" by e-mail or SMS is printed to standard error. */
    @Volatile var verbose: Boolean = false

    /** Told of each code "sent" by e-mail or SMS (where, code), on a server thread. */
    @Volatile var onCodeSent: (target: String, code: String) -> Unit = { _, _ -> }

    /** http://127.0.0.1:PORT, the root of image and stream URLs. */
    val host: String get() = "http://127.0.0.1:${(server ?: error("StubServer not started")).address.port}"

    /** The app's base URL: http://127.0.0.1:PORT/api/ */
    val baseUrl: String get() = "$host/api/"

    init {
        accounts.onCodeSent = { target, code ->
            if (verbose) System.err.println("[stub-server] code $code sent to $target")
            onCodeSent(target, code)
        }
    }

    /** Binds [port]; after a stop, starts again on the port it first bound (same URLs). */
    fun start(): StubServer {
        check(server == null) { "already started" }
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getByAddress(byteArrayOf(127, 0, 0, 1)), port), 0)
        s.createContext("/") { ex -> handle(ex) }
        s.executor = pool
        s.start()
        port = s.address.port
        server = s
        executor = pool
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    // ---- hooks for tests (no HTTP) ----

    /** The last code sent to an e-mail address or phone number (verification or recovery), or null. */
    fun lastCode(target: String): String? = synchronized(lock) { accounts.lastCode(target) }

    /** A copy of the account with this e-mail or phone, or null. */
    fun account(login: String): AccountInfo? = synchronized(lock) { accounts.find(login)?.info() }

    /** Whether the account with this e-mail or phone has this password. */
    fun checkPassword(login: String, password: String): Boolean =
        synchronized(lock) { accounts.find(login)?.password == password }

    /** Replaces an account's device limit and devices (id to name). */
    fun setDevices(login: String, limit: Int, devices: List<Pair<String, String>>) =
        synchronized(lock) { accounts.setDevices(login, limit, devices) }

    /** Ends every session of the account: its tokens then get NOT_AUTHENTICATED. */
    fun revokeTokens(login: String) = synchronized(lock) {
        accounts.find(login)?.let { accounts.revokeSessions(it.id) }
        Unit
    }

    // ---- HTTP ----

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path.replace(SLASHES, "/")
            when {
                path == "/api" || path.startsWith("/api/") -> api(ex, path.removePrefix("/api").trim('/'))
                path.startsWith("/img/") -> image(ex, path)
                path.startsWith("/media/") -> media(ex, path)
                else -> send(ex, 404, "text/plain", "not found".toByteArray())
            }
        } catch (e: Throwable) {
            if (verbose) e.printStackTrace()
            runCatching { send(ex, 500, "application/json", err("Internal error: $e").toString().toByteArray()) }
        } finally {
            ex.close()
        }
    }

    private fun api(ex: HttpExchange, path: String) {
        val r = Req.parse(ex)
        val reply = synchronized(lock) { route(path, r) }
        if (verbose) {
            val outcome = reply?.let { listOfNotNull(it["status"], it["message"]).joinToString(" ") { e -> e.jsonPrimitive.content } }
            System.err.println("[stub-server] ${r.method} /api/$path ${r.params.keys} -> ${outcome ?: "404"}")
        }
        if (reply == null) send(ex, 404, JSON, err("Unknown endpoint: $path").toString().toByteArray())
        else send(ex, 200, JSON, reply.toString().toByteArray(Charsets.UTF_8))
    }

    /** One API call, or null for an unknown path. Paths arrive without /api/ and without end slashes. */
    private fun route(path: String, r: Req): JsonObject? {
        val me = accounts.bySession(r.bearer)
        fun authed(block: (Account) -> JsonObject): JsonObject = if (me == null) err(NOT_AUTHENTICATED) else block(me)
        val host = host
        return when (path) {
            "token" -> accounts.token(r)
            "users" -> if (r.params.containsKey("password") || r.params.containsKey("confirmpassword")) accounts.signUp(r)
                       else authed { accounts.user(it) }
            "email-verify" -> accounts.emailFree(r)
            "phone-verify" -> accounts.phoneVerify(me, r)
            "users/update" -> authed { accounts.update(it, r) }
            "users/validate-password" -> authed { accounts.validatePassword(it, r) }
            "users/delete" -> authed { accounts.delete(it, r) }
            "users/verify-email" -> authed { accounts.verifyEmail(it, r) }
            "users/verify" -> authed { accounts.verify(it, r) }
            "users/change-email" -> authed { accounts.changeEmail(it, r) }
            "users/change-password" -> accounts.changePassword(r)
            "users/device" -> authed { accounts.device(it, r) }
            "users/device-change" -> authed { accounts.deviceChange(it, r) }
            "users/subscribe-category" -> authed { accounts.subscribe(it, r) }
            "program-category" -> if (me == null) err(NOT_AUTHENTICATED) { put("categories", JsonArray(emptyList())) }
                                  else catalogue.categoriesReply(host)
            "playlists" -> authed { catalogue.playlists(host, r.int("offset", 0), r.p("utc") == "1") }
            "vod" -> authed {
                if (r.has("section")) catalogue.vodSection(host, r.p("section"), r.int("offset", 0)) else catalogue.vodMain(host)
            }
            "vodSingle" -> authed { catalogue.vodSingle(host, r.p("id")) }
            "users/send-recovery-code/username" -> accounts.sendRecoveryCode("username", r)
            "users/send-recovery-code/phone" -> accounts.sendRecoveryCode("phone", r)
            "users/verify-recovery-code/username" -> accounts.verifyRecoveryCode("username", r)
            "users/verify-recovery-code/phone" -> accounts.verifyRecoveryCode("phone", r)
            else -> null
        }
    }

    private fun image(ex: HttpExchange, path: String) {
        val m = IMAGE.find(path)
            ?: return send(ex, 404, "text/plain", "not found".toByteArray())
        send(ex, 200, "image/png", Media.png(m.groupValues[1], m.groupValues[2]))
    }

    private fun media(ex: HttpExchange, path: String) {
        val live = LIVE.find(path)
        val vod = VOD.find(path)?.groupValues?.get(1)
        val minutes = vod?.let { catalogue.episodeMinutes(it) }
        when {
            live != null && catalogue.channel(live.groupValues[1]) != null -> {
                val startTime = Req.parse(ex).p("startTime")?.toLongOrNull()
                send(ex, 200, HLS, Media.livePlaylist(live.groupValues[1], startTime, Accounts.now()).toByteArray())
            }
            vod != null && minutes != null -> send(ex, 200, HLS, Media.vodPlaylist(vod, minutes).toByteArray())
            SEGMENT.matches(path) -> send(ex, 200, "video/mp2t", Media.segment)
            else -> send(ex, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun send(ex: HttpExchange, code: Int, type: String, body: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        if (ex.requestMethod.equals("HEAD", ignoreCase = true) || body.isEmpty()) {
            ex.sendResponseHeaders(code, -1)
        } else {
            ex.sendResponseHeaders(code, body.size.toLong())
            ex.responseBody.write(body)
        }
    }

    companion object {
        const val NOT_AUTHENTICATED = "NOT_AUTHENTICATED"
        private const val JSON = "application/json; charset=utf-8"
        private const val HLS = "application/vnd.apple.mpegurl"
        private val SLASHES = Regex("/+")
        private val IMAGE = Regex("^/img/([A-Za-z0-9_-]+)/([A-Za-z0-9_-]+)\\.(png|jpg|jpeg)$")
        private val LIVE = Regex("^/media/live/([0-9]+)\\.m3u8$")
        private val VOD = Regex("^/media/vod/([0-9]+)\\.m3u8$")
        private val SEGMENT = Regex("^/media/seg/[A-Za-z0-9_-]+\\.ts$")
    }
}
