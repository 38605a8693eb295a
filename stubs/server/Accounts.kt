// Stand-in for the video service: accounts, tokens, verification and recovery codes, devices, subscriptions.
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.security.SecureRandom
import java.time.Clock

/** A device registered to an account. */
data class DeviceEntry(val id: String, val name: String)

/** What the tests may read of an account (a copy; changing it changes nothing on the server). */
data class AccountInfo(
    val id: Int,
    val email: String,
    val phone: String,
    val firstname: String,
    val lastname: String,
    val birthday: String?,
    /** "1" e-mail confirmed only, "2" phone confirmed only, "3" both. */
    val verified: String,
    val deviceLimit: Int,
    val devices: List<DeviceEntry>,
    /** Ids of the subscribed categories. */
    val categories: List<String>,
)

class Account(
    val id: Int,
    var email: String,
    var phone: String,
    var password: String,
    var firstname: String,
    var lastname: String,
    var birthday: String?,
    var citizenship: String?,
    /** Bit 1: e-mail confirmed, bit 2: phone confirmed; sent as "1", "2" or "3". */
    var verified: Int,
    var deviceLimit: Int,
    val devices: MutableList<DeviceEntry> = mutableListOf(),
    val categories: MutableList<String> = mutableListOf(),
) {
    /** Address or number a confirmation code went to, applied by users/verify. */
    var pendingEmail: String? = null
    var pendingPhone: String? = null

    fun info() = AccountInfo(id, email, phone, firstname, lastname, birthday, verified.toString(),
        deviceLimit, devices.toList(), categories.toList())
}

private class Session(val accountId: Int, val expires: Long)
private class Pending(val accountId: Int, val secret: String, val expires: Long) { var wrongTries = 0 }

/**
 * Every account operation. Not thread-safe on its own: StubServer calls it under one lock.
 * [categoryIdOf] maps a name (any language) or id to a category id, or null when unknown.
 */
class Accounts(seed: JsonArray, private val categoryIdOf: (String) -> String?) {
    private val random = SecureRandom()
    private val accounts = mutableListOf<Account>()
    private val accessTokens = HashMap<String, Session>()
    private val refreshTokens = HashMap<String, Session>()
    private val sentCodes = HashMap<String, String>()        // target -> last code sent there
    private val recoveryCodes = HashMap<String, Pending>()   // target -> code awaiting users/verify-recovery-code
    private val resetKeys = HashMap<String, Pending>()       // reset_key -> account
    var onCodeSent: (target: String, code: String) -> Unit = { _, _ -> }

    init {
        for (e in seed) {
            val o = e.jsonObject
            fun s(k: String) = o[k]?.jsonPrimitive?.content.orEmpty()
            val email = s("email").lowercase()
            val phone = digits(s("phone"))
            val verified = s("verified").toIntOrNull() ?: ((if (email.isEmpty()) 0 else 1) + (if (phone.isEmpty()) 0 else 2))
            accounts += Account(o["id"]!!.jsonPrimitive.int, email, phone, s("password"), s("firstname"), s("lastname"),
                s("birthday").ifEmpty { null }, s("citizenship").ifEmpty { null }, verified,
                o["device_limit"]?.jsonPrimitive?.intOrNull ?: DEFAULT_DEVICE_LIMIT,
                o["devices"]?.jsonArray.orEmpty().map {
                    val d = it.jsonObject
                    DeviceEntry(d["dev_id"]!!.jsonPrimitive.content, d["dev_name"]?.jsonPrimitive?.content.orEmpty())
                }.toMutableList(),
                o["categories"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content }.toMutableList())
        }
    }

    // ---- lookups and rules ----

    fun find(login: String?): Account? {
        val l = login?.trim().orEmpty()
        if (l.isEmpty()) return null
        return if ('@' in l) accounts.firstOrNull { it.email.equals(l, ignoreCase = true) }
        else digits(l).takeIf { it.isNotEmpty() }?.let { d -> accounts.firstOrNull { it.phone == d } }
    }

    /** The account behind a bearer token, or null when the token is unknown or expired. */
    fun bySession(token: String?): Account? {
        val s = token?.let { accessTokens[it] } ?: return null
        if (s.expires < now()) { accessTokens.remove(token); return null }
        return accounts.firstOrNull { it.id == s.accountId }
    }

    fun lastCode(target: String): String? = sentCodes[key(target)]

    fun revokeSessions(accountId: Int) {
        accessTokens.values.removeIf { it.accountId == accountId }
        refreshTokens.values.removeIf { it.accountId == accountId }
    }

    fun setDevices(login: String, limit: Int, devices: List<Pair<String, String>>) {
        val a = find(login) ?: error("no account $login")
        a.deviceLimit = limit
        a.devices.clear()
        devices.mapTo(a.devices) { DeviceEntry(it.first, it.second) }
    }

    private fun emailTakenByOther(email: String, self: Account?) =
        accounts.any { it !== self && it.email.equals(email, ignoreCase = true) }

    private fun phoneTakenByOther(phone: String, self: Account?) =
        accounts.any { it !== self && it.phone == digits(phone) }

    private fun sendCode(target: String): String {
        val code = "%04d".format(random.nextInt(10000))
        sentCodes[key(target)] = code
        onCodeSent(key(target), code)
        return code
    }

    private fun newSecret(): String = ByteArray(20).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    // ---- tokens ----

    /** POST token: username (e-mail or phone) + password, or refresh_token. */
    fun token(r: Req): JsonObject {
        val refresh = r.p("refresh_token")
        if (refresh != null) {
            val s = refreshTokens.remove(refresh)
            val a = s?.takeIf { it.expires >= now() }?.let { ss -> accounts.firstOrNull { it.id == ss.accountId } }
                ?: return err("Invalid refresh token")
            return issue(a)
        }
        val a = find(r.p("username") ?: r.p("email") ?: r.p("phone") ?: r.p("login"))
        if (a == null || a.password != r.params["password"]?.firstOrNull()) return err("Invalid email or password")
        return issue(a)
    }

    private fun issue(a: Account): JsonObject {
        val access = newSecret()
        val refresh = newSecret()
        val expires = now() + ACCESS_LIFETIME_MS
        accessTokens[access] = Session(a.id, expires)
        refreshTokens[refresh] = Session(a.id, now() + REFRESH_LIFETIME_MS)
        return ok {
            put("access_token", access)
            put("refresh_token", refresh)
            put("expires_in", Dates.format(expires, utc = false))
            put("token_type", "Bearer")
        }
    }

    // ---- sign-up and profile ----

    /** POST users/: creates the account and signs it in (a Token reply). */
    fun signUp(r: Req): JsonObject {
        val email = r.p("email")?.lowercase().orEmpty()
        val phone = r.p("phone")?.let(::digits).orEmpty()
        val password = r.params["password"]?.firstOrNull().orEmpty()
        val first = r.p("firstname").orEmpty()
        val last = r.p("lastname").orEmpty()
        passwordProblem(password, r.params["confirmpassword"]?.firstOrNull() ?: password)?.let { return err(it) }
        if (first.isEmpty() || last.isEmpty()) return err("First name and last name are required")
        if (email.isEmpty() && phone.isEmpty()) return err("An e-mail or a phone number is required")
        if (email.isNotEmpty() && !validEmail(email)) return err("Invalid e-mail")
        if (r.has("phone") && !validPhone(r.p("phone")!!)) return err("Invalid phone number")
        if (email.isNotEmpty() && emailTakenByOther(email, null)) return err("E-mail already registered")
        if (phone.isNotEmpty() && phoneTakenByOther(phone, null)) return err("Phone already registered")
        val a = Account((accounts.maxOfOrNull { it.id } ?: 0) + 1, email, phone, password, first, last,
            r.p("birthday"), r.p("citizenship"),
            (if (email.isEmpty()) 0 else 1) + (if (phone.isEmpty()) 0 else 2), DEFAULT_DEVICE_LIMIT)
        accounts += a
        return issue(a)
    }

    /** GET users/ */
    fun user(a: Account): JsonObject = ok {
        put("ID", a.id)
        put("email", a.email)
        put("firstname", a.firstname)
        put("lastname", a.lastname)
        put("phone", a.phone)
        put("birthday", a.birthday)
        put("verified", a.verified.toString())
        put("login", a.email.ifEmpty { a.phone })
        put("categories", buildJsonArray { a.categories.forEach { add(it) } })
    }

    /** users/update: firstname/lastname/birthday, or password + confirmpassword. */
    fun update(a: Account, r: Req): JsonObject {
        val password = r.params["password"]?.firstOrNull()
        if (password != null) {
            passwordProblem(password, r.params["confirmpassword"]?.firstOrNull().orEmpty())?.let { return err(it) }
        }
        val first = r.p("firstname")
        val last = r.p("lastname")
        val birthday = r.p("birthday")
        if (password == null && first == null && last == null && birthday == null) {
            return err(if (r.params.containsKey("firstname") || r.params.containsKey("lastname")) "Names must not be empty" else "Nothing to update")
        }
        if (password != null) a.password = password
        first?.let { a.firstname = it }
        last?.let { a.lastname = it }
        birthday?.let { a.birthday = it }
        return ok()
    }

    fun validatePassword(a: Account, r: Req): JsonObject =
        if (a.password == r.params["password"]?.firstOrNull()) ok() else err("Incorrect password")

    fun delete(a: Account, r: Req): JsonObject {
        if (a.password != r.params["password"]?.firstOrNull()) return err("Incorrect password")
        accounts.remove(a)
        revokeSessions(a.id)
        recoveryCodes.values.removeIf { it.accountId == a.id }
        resetKeys.values.removeIf { it.accountId == a.id }
        return ok()
    }

    // ---- e-mail and phone checks ----

    /** email-verify (sign-up): is the address well-formed and free? */
    fun emailFree(r: Req): JsonObject {
        val email = r.p("email") ?: return err("Invalid e-mail")
        if (!validEmail(email)) return err("Invalid e-mail")
        if (emailTakenByOther(email, null)) return err("E-mail already registered")
        return ok()
    }

    /** phone-verify: sends a code to a free number ([self] = the signed-in account, if any, may reuse its own). */
    fun phoneVerify(self: Account?, r: Req): JsonObject {
        val raw = r.p("phone")
        if (raw == null || !validPhone(raw)) return err("Invalid phone number") { put("type", "invalid") }
        if (phoneTakenByOther(raw, self)) return err("Phone already registered") { put("type", "duplicate") }
        self?.pendingPhone = digits(raw)
        return ok { put("code", sendCode(raw)) }
    }

    /** users/verify-email: sends a code to an address not used by another account. */
    fun verifyEmail(a: Account, r: Req): JsonObject {
        val email = r.p("email")?.lowercase()
        if (email == null || !validEmail(email)) return err("Invalid e-mail")
        if (emailTakenByOther(email, a)) return err("E-mail already in use")
        a.pendingEmail = email
        return ok { put("code", sendCode(email)) }
    }

    /** users/verify: type=1 confirms the e-mail a code went to, type=2 the phone. */
    fun verify(a: Account, r: Req): JsonObject = when (r.p("type")) {
        "1" -> {
            val email = (a.pendingEmail ?: r.p("email")?.lowercase() ?: a.email).lowercase()
            when {
                email.isEmpty() -> err("No e-mail to confirm")
                lastCode(email) == null -> err("No code was sent to $email")
                emailTakenByOther(email, a) -> err("E-mail already in use")
                else -> { a.email = email; a.verified = a.verified or 1; a.pendingEmail = null; ok() }
            }
        }
        "2" -> {
            val phone = digits(a.pendingPhone ?: r.p("phone") ?: a.phone)
            when {
                phone.isEmpty() -> err("No phone to confirm")
                lastCode(phone) == null -> err("No code was sent to $phone")
                phoneTakenByOther(phone, a) -> err("Phone already registered")
                else -> { a.phone = phone; a.verified = a.verified or 2; a.pendingPhone = null; ok() }
            }
        }
        else -> err("Unknown verification type")
    }

    /** users/change-email: new_email, which must have been sent a code. */
    fun changeEmail(a: Account, r: Req): JsonObject {
        val email = r.p("new_email")?.lowercase()
        if (email == null || !validEmail(email)) return err("Invalid e-mail")
        if (emailTakenByOther(email, a)) return err("E-mail already in use")
        if (lastCode(email) == null) return err("No code was sent to $email")
        a.email = email
        a.verified = a.verified or 1
        a.pendingEmail = null
        return ok()
    }

    // ---- password recovery ----

    /** users/send-recovery-code/{username|phone}: sends a recovery code to the e-mail or phone in parameter [by]. */
    fun sendRecoveryCode(by: String, r: Req): JsonObject {
        val login = r.p(by)
        val a = find(login) ?: return err(if (login != null && '@' !in login) "No registered user with this phone" else "No registered user with this e-mail")
        recoveryCodes[key(login!!)] = Pending(a.id, sendCode(login), now() + CODE_LIFETIME_MS)
        return ok()
    }

    /** users/verify-recovery-code/{username|phone}: code → reset_key + user_id. */
    fun verifyRecoveryCode(by: String, r: Req): JsonObject {
        val login = r.p(by)
        val pending = login?.let { recoveryCodes[key(it)] }
        if (pending == null || pending.expires < now()) return err("Invalid code")
        if (pending.secret != r.p("code")) {
            if (++pending.wrongTries >= MAX_WRONG_TRIES) recoveryCodes.remove(key(login))
            return err("Invalid code")
        }
        recoveryCodes.remove(key(login))
        val resetKey = newSecret()
        resetKeys[resetKey] = Pending(pending.accountId, resetKey, now() + CODE_LIFETIME_MS)
        return ok {
            put("reset_key", resetKey)
            put("user_id", pending.accountId.toString())
        }
    }

    /** users/change-password: reset_key, user_id, password, confirmpassword. */
    fun changePassword(r: Req): JsonObject {
        val pending = r.p("reset_key")?.let { resetKeys[it] }
        if (pending == null || pending.expires < now() || pending.accountId.toString() != r.p("user_id")) return err("Invalid reset key")
        val a = accounts.firstOrNull { it.id == pending.accountId } ?: return err("Internal error user not found")
        val password = r.params["password"]?.firstOrNull().orEmpty()
        passwordProblem(password, r.params["confirmpassword"]?.firstOrNull().orEmpty())?.let { return err(it) }
        a.password = password
        resetKeys.remove(pending.secret)
        revokeSessions(a.id)
        return ok()
    }

    // ---- devices and subscriptions ----

    /** users/device: the list; with device_id, registers that device while a slot is free. */
    fun device(a: Account, r: Req): JsonObject {
        val id = r.p("device_id") ?: return devices(a, ok())
        val name = r.p("device_name").orEmpty()
        val i = a.devices.indexOfFirst { it.id == id }
        return when {
            i >= 0 -> { a.devices[i] = DeviceEntry(id, name.ifEmpty { a.devices[i].name }); devices(a, ok()) }
            a.devices.size >= a.deviceLimit -> devices(a, err("Device limit reached"))
            else -> { a.devices += DeviceEntry(id, name); devices(a, ok()) }
        }
    }

    /** users/device-change: device_id/device_name (replaced) → new_device_id/new_device_name. */
    fun deviceChange(a: Account, r: Req): JsonObject {
        val old = r.p("device_id")
        val i = a.devices.indexOfFirst { it.id == old }
        if (i < 0) return devices(a, err("Device not found"))
        val newId = r.p("new_device_id") ?: return devices(a, err("New device id is required"))
        val entry = DeviceEntry(newId, r.p("new_device_name").orEmpty())
        if (a.devices.any { it.id == newId }) a.devices.removeAt(i) else a.devices[i] = entry
        return devices(a, ok())
    }

    private fun devices(a: Account, base: JsonObject): JsonObject = JsonObject(base + buildJsonObject {
        put("devices", buildJsonArray {
            a.devices.forEach { d -> add(buildJsonObject { put("user_id", a.id.toString()); put("dev_id", d.id); put("dev_name", d.name) }) }
        })
        put("device_limit", a.deviceLimit)
    })

    /** users/subscribe-category: categories = names (any language) or ids, comma-separated. */
    fun subscribe(a: Account, r: Req): JsonObject {
        val wanted = r.list("categories")
        if (wanted.isEmpty()) return err("No categories given")
        val ids = wanted.map { categoryIdOf(it) ?: return err("Unknown category: $it") }
        a.categories.clear()
        a.categories += ids.distinct()
        return ok()
    }

    companion object {
        const val DEFAULT_DEVICE_LIMIT = 3
        const val ACCESS_LIFETIME_MS = 24L * 3600_000
        const val REFRESH_LIFETIME_MS = 30L * 24 * 3600_000
        const val CODE_LIFETIME_MS = 15L * 60_000
        const val MAX_WRONG_TRIES = 5

        /** Wall-clock time from java.time (real time even where a test framework fakes System.currentTimeMillis). */
        fun now(): Long = Clock.systemUTC().millis()
        fun digits(s: String) = s.filter { it.isDigit() }
        /** Where a code goes: lower-case e-mail, or the phone's digits. */
        fun key(target: String) = if ('@' in target) target.trim().lowercase() else digits(target)
        fun validEmail(s: String) = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(s.trim())
        fun validPhone(s: String) = Regex("^\\+?[0-9 ()-]+$").matches(s.trim()) && digits(s).length in 11..15

        /** Null when the password is acceptable: 8+ characters with upper, lower case and a digit, equal to its confirmation. */
        fun passwordProblem(password: String, confirm: String): String? = when {
            password != confirm -> "Passwords do not match"
            password.length < 8 || password.none { it.isUpperCase() } || password.none { it.isLowerCase() } || password.none { it.isDigit() } ->
                "Password must have at least 8 characters, an upper-case and a lower-case letter and a digit"
            else -> null
        }
    }
}
