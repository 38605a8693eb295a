// stubs/device: the stand-in for the TV box and its remote. Robolectric hosts the app; this driver
// starts it through the launcher activity of its manifest, keeps the task's activity stack (what
// the system would do), answers the remote's commands and prints the screen as text:
//   tap <target>            click a view: id name (first match), id#n (n-th, from 0), "text" or "text"#n
//   type <target> <text>    replace an EditText's text, as the keyboard would
//   key <NAME>              DPAD_UP|DPAD_DOWN|DPAD_LEFT|DPAD_RIGHT|DPAD_CENTER|ENTER|BACK (or any KEYCODE_ name)
//   back                    the system back (cancels a cancelable dialog first)
//   wait [ms]               let the app run until it is idle, at most ms (default 5000) of its time
//   screen [file.png]       print the screen; with a file, also save a picture of it
//   restart                 end the app's activities and launch it again (stored data stays)
//   network off|on          unplug the box's network (the service is out of reach) or plug it back
// Each code the service "sends" by e-mail or SMS is told as it is sent: * code 1234 sent to <where>.
// The stub server (stubs/server) runs in-process; its base URL goes to the system property
// videoservice.url before the application starts. Tests can use Device directly (see Run.kt).
package stubs.device

import android.app.Activity
import android.app.ActivityThread
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.provider.Settings
import android.os.SystemClock
import android.view.FocusFinder
import android.view.Gravity
import android.view.InputDevice
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.PrintStream
import java.time.Duration
import java.util.Collections
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import stubs.device.Screen.activity

class Device private constructor(
    /** The stub server the app talks to. */
    val server: StubServer,
) {
    companion object {
        /** The system property the app reads its base URL from. */
        const val URL_PROPERTY = "videoservice.url"

        /** The stand-in box's ANDROID_ID. */
        const val ANDROID_ID = "5a17e0d1c0ffee42"

        /** How long (real ms) no background work must be seen before the app counts as idle. */
        var quietMs = 200L

        /**
         * Points the app at [server] (started and stopped by the caller), launches the launcher
         * activity and lets it settle. Call it on the test thread, before
         * anything touches the Application if the app reads the URL when it is created (use
         * @LazyApplication(LazyLoad.ON) on the test class, as Run does).
         */
        @JvmStatic
        fun start(server: StubServer): Device {
            System.setProperty(URL_PROPERTY, server.baseUrl)
            // The box's own id, as a real TV has one (Robolectric leaves ANDROID_ID unset).
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, ANDROID_ID)
            val d = Device(server)
            d.launch()
            d.settle()
            return d
        }
    }

    /** One activity of the task, bottom to top in [stack]. */
    class Entry(
        val controller: ActivityController<out Activity>,
        val intent: Intent,
        val requestCode: Int,
        val caller: Activity?,
    ) {
        val activity: Activity get() = controller.get()
        var resumed = false
        var stopped = false
    }

    private val stack = ArrayList<Entry>()
    private val events: MutableList<String> = Collections.synchronizedList(ArrayList())
    private val mainThread: Thread = Thread.currentThread()
    private val previousDefaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    init {
        // An exception nobody catches would end the app on a device: here it is reported and the
        // run goes on.
        val h = Thread.UncaughtExceptionHandler { t, e -> crash("in thread '${t.name}' (uncaught)", e) }
        Thread.setDefaultUncaughtExceptionHandler(h)
        mainThread.uncaughtExceptionHandler = h
        DeviceShadowActivity.taskFinishers.clear()
        server.onCodeSent = { target, code -> event("* code $code sent to $target") }
    }
    private val looper: ShadowLooper = shadowOf(Looper.getMainLooper())
    private val baselineThreads: Set<Long> =
        Thread.getAllStackTraces().keys.filter { it.state == Thread.State.RUNNABLE }.map { it.id }.toSet()
    private var toastsSeen = 0
    private var shadowChecked = false

    /** The activity started last, kept after it ends: its shadow still reads the started intents. */
    private var lastStarted: Activity? = null

    /** False while the box's network is unplugged (network off). */
    private var networkOn = true

    /** True once the last activity has finished (the app left the screen). */
    var exited = false
        private set

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** The activity on top, or null when none is left. */
    val frontActivity: Activity? get() = stack.lastOrNull()?.activity

    /** The task's activities, bottom to top. */
    val activities: List<Activity> get() = stack.map { it.activity }

    // ------------------------------------------------------------------ launching and the stack

    /** Launches the launcher activity (LEANBACK_LAUNCHER, else LAUNCHER) of the app's manifest. */
    fun launch() {
        setTouchMode(false)
        val intent = launcherIntent()
        exited = false
        drainStarted()
        startEntry(intent, -1, null)
        updateStack()
    }

    fun launcherIntent(): Intent {
        val pkg = app.packageName
        val pm = app.packageManager
        for (cat in listOf(Intent.CATEGORY_LEANBACK_LAUNCHER, Intent.CATEGORY_LAUNCHER)) {
            val q = Intent(Intent.ACTION_MAIN).addCategory(cat).setPackage(pkg)
            val ri = pm.queryIntentActivities(q, 0).firstOrNull() ?: continue
            return Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(pkg, ri.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        error("no MAIN/LAUNCHER activity in the manifest of $pkg")
    }

    private fun setTouchMode(on: Boolean) {
        try { (RuntimeEnvironment.getActivityThread() as ActivityThread).instrumentation.setInTouchMode(on) } catch (e: Throwable) { }
    }

    private fun resolve(intent: Intent): ActivityInfo? {
        val pm = app.packageManager
        val c = intent.component
        if (c != null) {
            if (c.packageName != app.packageName) return null
            return try { pm.getActivityInfo(c, 0) } catch (e: Exception) { ActivityInfo().apply { name = c.className; packageName = c.packageName } }
        }
        val ri = pm.resolveActivity(intent, 0) ?: return null
        return ri.activityInfo?.takeIf { it.packageName == app.packageName }
    }

    private fun event(s: String) { events.add(s) }

    /** Messages since the last call: activities started and finished, toasts, crashes, exit. */
    fun takeEvents(): List<String> {
        noteToasts()
        synchronized(events) {
            val l = ArrayList(events)
            events.clear()
            return l
        }
    }

    private fun noteToasts() {
        val n = try { ShadowToast.shownToastCount() } catch (e: Throwable) { return }
        if (n > toastsSeen) {
            event("* toast \"" + (ShadowToast.getTextOfLatestToast() ?: "") + "\"")
            toastsSeen = n
        }
    }

    private fun crash(where: String, e: Throwable) {
        var root: Throwable = e
        while (root.cause != null && root.cause !== root) root = root.cause!!
        val sb = StringBuilder("!! crash $where: $e")
        if (root !== e) sb.append("\n!!   caused by: $root")
        val frames = root.stackTrace.filter { f ->
            val c = f.className
            !c.startsWith("java.") && !c.startsWith("jdk.") && !c.startsWith("sun.") && !c.startsWith("org.robolectric.") &&
                !c.startsWith("kotlin.") && !c.startsWith("kotlinx.") && !c.startsWith("android.") && !c.startsWith("com.android.") &&
                !c.startsWith("stubs.device.") && !c.startsWith("org.junit.")
        }.take(6)
        for (f in frames) sb.append("\n!!   at $f")
        event(sb.toString())
        if (System.getProperty("device.debug") != null) e.printStackTrace()
    }

    /** Intents the app started since the last call, oldest first, with their request codes. */
    private fun drainStarted(): List<Pair<Intent, Int>> {
        val out = ArrayList<Pair<Intent, Int>>()
        // Robolectric logs each start twice, with its request code and without, in lists that every
        // shadow shares: the first is read (through the last activity started, finished or not), the
        // second only emptied, so that no start is read twice.
        lastStarted?.let { any ->
            val sa = shadowOf(any)
            while (true) {
                val r = sa.nextStartedActivityForResult ?: break
                out.add(r.intent to r.requestCode)
            }
        }
        val sapp = shadowOf(app)
        while (sapp.nextStartedActivity != null) { }
        out.reverse()
        return out
    }

    private fun name(a: Activity) = a.javaClass.simpleName

    private fun describe(i: Intent): String =
        listOfNotNull(i.action, i.dataString, i.component?.flattenToShortString()).joinToString(" ").ifEmpty { i.toString() }

    private fun pauseEntry(e: Entry) {
        if (!e.resumed) return
        e.resumed = false
        try { e.controller.pause() } catch (t: Throwable) { crash("pausing ${name(e.activity)}", t) }
    }

    private fun stopEntry(e: Entry) {
        pauseEntry(e)
        if (e.stopped) return
        e.stopped = true
        try { e.controller.stop() } catch (t: Throwable) { crash("stopping ${name(e.activity)}", t) }
    }

    private fun resumeEntry(e: Entry) {
        if (e.resumed) return
        try {
            if (e.stopped) e.controller.restart()
            e.stopped = false
            e.controller.resume()
            e.resumed = true
            e.controller.visible()
            e.controller.windowFocusChanged(true)
        } catch (t: Throwable) {
            crash("resuming ${name(e.activity)}", t)
        }
    }

    private fun destroyEntry(e: Entry) {
        stopEntry(e)
        val a = e.activity
        try { e.controller.destroy() } catch (t: Throwable) { crash("destroying ${name(a)}", t) }
        // Android closes the windows an activity leaves behind (leaked dialogs).
        try {
            for (d in ShadowDialog.getShownDialogs()) {
                if (d.isShowing && (d.ownerActivity === a || d.context.activity() === a)) try { d.dismiss() } catch (t: Throwable) { }
            }
        } catch (t: Throwable) { }
    }

    /** Destroys every activity of the task, top first, and empties [stack]. */
    private fun destroyAll() {
        for (e in stack.reversed()) try { destroyEntry(e) } catch (t: Throwable) { }
        stack.clear()
    }

    private fun startEntry(intent: Intent, requestCode: Int, caller: Activity?) {
        val info = resolve(intent)
        if (info == null) {
            event("* outside the app: ${describe(intent)}")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name, true, app.classLoader) as Class<Activity>
        val flags = intent.flags
        val singleTop = (flags and Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || info.launchMode != ActivityInfo.LAUNCH_MULTIPLE
        val live = stack.filter { !it.activity.isFinishing }
        val top = live.lastOrNull()
        if (top != null && top.activity.javaClass == cls && singleTop && (flags and Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0) {
            newIntent(top, intent)
            return
        }
        val clearTop = (flags and Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 ||
            info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
        if (clearTop && (flags and Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0) {
            val i = stack.indexOfLast { it.activity.javaClass == cls && !it.activity.isFinishing }
            if (i >= 0) {
                for (e in stack.subList(i + 1, stack.size)) e.activity.finish()
                if (singleTop) {
                    processFinished()
                    newIntent(stack[i], intent)
                    return
                }
                stack[i].activity.finish()
            }
        }
        if ((flags and Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags and Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            for (e in stack) e.activity.finish()
        }
        val prev = stack.lastOrNull()
        if (prev != null) pauseEntry(prev)
        val controller = Robolectric.buildActivity(cls, intent)
        val entry = Entry(controller, intent, requestCode, caller)
        stack.add(entry)
        lastStarted = controller.get()
        event("* start ${cls.simpleName}")
        if (!shadowChecked) {
            shadowChecked = true
            if (Shadow.extract<Any>(controller.get()) !is DeviceShadowActivity) {
                event("* note: DeviceShadowActivity is not installed (@Config(shadows = ...)): finishAffinity() ends only its caller")
            }
        }
        try {
            controller.setup()
            entry.resumed = true
        } catch (t: Throwable) {
            crash("starting ${cls.simpleName}", t)
            try { controller.get().finish() } catch (t2: Throwable) { }
        }
        if (prev != null) stopEntry(prev)
    }

    private fun newIntent(e: Entry, intent: Intent) {
        event("* new intent for ${name(e.activity)}")
        try {
            val wasResumed = e.resumed
            pauseEntry(e)
            e.controller.newIntent(intent)
            if (wasResumed || e === stack.last()) resumeEntry(e)
        } catch (t: Throwable) {
            crash("delivering a new intent to ${name(e.activity)}", t)
        }
    }

    /** Ends the activities that finished; returns true when any did. */
    private fun processFinished(): Boolean {
        var changed = false
        val finishers = DeviceShadowActivity.taskFinishers
        if (finishers.isNotEmpty()) {
            for (i in stack.indices.reversed()) {
                if (stack[i].activity in finishers) {
                    for (j in 0..i) if (!stack[j].activity.isFinishing) stack[j].activity.finish()
                    break
                }
            }
            finishers.clear()
        }
        while (true) {
            val i = stack.indexOfLast { it.activity.isFinishing }
            if (i < 0) break
            val e = stack[i]
            val wasTop = i == stack.size - 1
            pauseEntry(e)
            stack.removeAt(i)
            val caller = e.caller
            if (e.requestCode >= 0 && caller != null && stack.any { it.activity === caller }) {
                try {
                    val sa = shadowOf(e.activity)
                    shadowOf(caller).receiveResult(e.intent, sa.resultCode, sa.resultIntent)
                } catch (t: Throwable) {
                    crash("delivering a result to ${name(caller)}", t)
                }
            }
            if (wasTop) stack.lastOrNull()?.takeIf { !it.activity.isFinishing }?.let { resumeEntry(it) }
            destroyEntry(e)
            event("* finish ${name(e.activity)}")
            changed = true
        }
        if (stack.isEmpty() && !exited) {
            exited = true
            event("* app exited")
        }
        return changed
    }

    /** Follows the app's startActivity/finish calls; Device calls it while it waits. */
    fun updateStack() {
        repeat(50) {
            var changed = false
            for ((intent, rc) in drainStarted()) {
                startEntry(intent, rc, stack.lastOrNull()?.activity)
                changed = true
            }
            if (processFinished()) changed = true
            if (!changed) return
        }
    }

    // ------------------------------------------------------------------ waiting

    private val plainThreadName = Regex("Thread-\\d+")

    /** What keeps background work from being idle now (a thread's name), or null. */
    fun backgroundBusy(): String? {
        val me = Thread.currentThread()
        for ((t, st) in Thread.getAllStackTraces()) {
            if (t === me || t.id in baselineThreads) continue
            val state = t.state
            if (state != Thread.State.RUNNABLE && state != Thread.State.BLOCKED) continue
            val name = t.name
            if (name.startsWith("ExoPlayer") || st.isEmpty()) continue
            if (st.any { f ->
                    f.className.startsWith("stubs.server.") || f.className.startsWith("sun.net.httpserver.") ||
                        f.className.startsWith("com.sun.net.httpserver.")
                }
            ) continue
            val top = st[0]
            if (top.methodName.contains("accept") || top.className.contains("SelectorImpl") || top.className.contains("EPoll")) continue
            val http = st.any { f ->
                val c = f.className
                c.startsWith("sun.net.www.protocol.http.") || c.startsWith("okhttp3.") || c.startsWith("com.github.kittinunf.fuel.") ||
                    c.startsWith("coil.")
            }
            if (http) return "$name (request)"
            if (name.startsWith("DefaultDispatcher-worker") || name.startsWith("pool-") || name.startsWith("AsyncTask") ||
                name.startsWith("Rx") || name.startsWith("OkHttp") || name.startsWith("ForkJoinPool") ||
                name.matches(plainThreadName)
            ) return name
        }
        return null
    }

    private fun step(ms: Long) {
        try {
            if (ms > 0) looper.idleFor(Duration.ofMillis(ms)) else looper.idle()
        } catch (t: Throwable) {
            crash("on the main thread", t)
        }
        try { updateStack() } catch (t: Throwable) { crash("while switching activities", t) }
    }

    private fun nextTaskDelay(): Long? {
        val next = looper.nextScheduledTaskTime
        if (next == null || next.isZero) return if (looper.isIdle) null else 0L
        return maxOf(0L, next.toMillis() - SystemClock.uptimeMillis())
    }

    /**
     * Lets the app run as a device would between two presses: the main looper's clock follows real
     * time while requests and background work go on; returns when neither was seen for [quietMs]
     * (at most [maxMs] real ms).
     */
    @JvmOverloads
    fun settle(maxMs: Long = 5000) = idleLoop(0, maxMs)

    /**
     * Lets the app run until it is idle: nothing pending on the main looper and no request in
     * flight; delayed tasks are run by moving the app's clock on, by at most [ms] in all.
     */
    @JvmOverloads
    fun waitIdle(ms: Long = 5000) = idleLoop(ms, ms + 5000)

    private fun idleLoop(simBudget: Long, realMax: Long) {
        val t0 = System.currentTimeMillis()
        var last = t0
        var lastBusy = t0
        var simUsed = 0L
        while (true) {
            val t = System.currentTimeMillis()
            // The app's clock follows real time, but not across the JVM's own stalls (class loading
            // of a new screen can take seconds here that a device would not spend).
            var dt = minOf(t - last, 50L)
            if (simBudget > 0) dt = minOf(dt, maxOf(0L, simBudget - simUsed))
            last = t
            step(dt)
            simUsed += dt
            val busy = backgroundBusy()
            val now = System.currentTimeMillis()
            if (busy != null) lastBusy = now
            if (now - t0 >= realMax) {
                if (busy != null) event("* still busy after ${now - t0} ms: $busy")
                break
            }
            if (now - lastBusy >= quietMs) {
                val left = simBudget - simUsed
                val next = if (left > 0) nextTaskDelay() else null
                if (next == null) break
                // Idle but for delayed tasks: move the clock on to them (in steps of at least 250 ms,
                // so that animations don't make it crawl), then look for new work again.
                val jump = minOf(left, maxOf(next, 250L))
                step(jump)
                simUsed += jump
                lastBusy = System.currentTimeMillis() - quietMs + 40
                last = System.currentTimeMillis()
                continue
            }
            Thread.sleep(10)
        }
        noteToasts()
    }

    // ------------------------------------------------------------------ windows and views

    /** The front activity's windows that are showing, bottom to top. */
    fun windows(): List<Win> {
        val f = frontActivity ?: return emptyList()
        return Screen.windowsOf(f, activities)
    }

    /** Dialogs showing over the front activity, bottom to top. */
    fun dialogs() = windows().mapNotNull { it.dialog }

    /** All views that [target] names, in the windows a press can reach (top window first). */
    fun findViews(target: String): List<View> = Screen.findAll(Screen.reachable(windows()), Target.parse(target))

    fun findView(target: String): View {
        val t = Target.parse(target)
        val all = Screen.findAll(Screen.reachable(windows()), t)
        return all.getOrNull(t.index) ?: error(
            if (all.isEmpty()) "no view $t on the screen" + (if (windows().any { !it.isActivity }) " (a ${windows().last().kind} is showing)" else "")
            else "$t: only ${all.size} match(es)"
        )
    }

    private fun checkRunning() {
        check(frontActivity != null) { if (exited) "the app has exited (use restart)" else "no activity is running" }
    }

    // ------------------------------------------------------------------ commands

    /** Clicks the view, or its nearest clickable parent when it is not clickable itself. */
    fun tap(target: String) {
        checkRunning()
        val v = findView(target)
        var c: View? = v
        while (c != null && !c.isClickable && !c.hasOnClickListeners()) c = c.parent as? View
        val clickable = c ?: v
        check(clickable.isEnabled) { "$target is disabled" }
        clickable.performClick()
    }

    /** Replaces the text of the EditText that [target] names (or the first one inside it). */
    fun type(target: String, text: String) {
        checkRunning()
        val v = findView(target)
        val et = firstEditText(v) ?: error("$target is not a text field")
        check(et.isEnabled) { "$target is disabled" }
        et.requestFocus()
        et.setText(text)
        try { et.setSelection(et.text.length) } catch (e: Exception) { }
    }

    private fun firstEditText(v: View): EditText? {
        if (v is EditText) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) firstEditText(v.getChildAt(i))?.let { return it }
        return null
    }

    fun keyCode(name: String): Int {
        val n = name.trim().uppercase().removePrefix("KEYCODE_")
        val code = KeyEvent.keyCodeFromString("KEYCODE_$n")
        require(code != KeyEvent.KEYCODE_UNKNOWN) { "unknown key $name" }
        return code
    }

    /** Presses and releases a remote key, sent to the focused window; arrows move the focus. */
    fun key(name: String) {
        checkRunning()
        val code = keyCode(name)
        val w = Screen.reachable(windows()).lastOrNull { it.isFocusable } ?: error("no window has the focus")
        val root = w.root
        val dpad = code in KeyEvent.KEYCODE_DPAD_UP..KeyEvent.KEYCODE_DPAD_CENTER
        val source = if (dpad) InputDevice.SOURCE_DPAD else InputDevice.SOURCE_KEYBOARD
        val t = SystemClock.uptimeMillis()
        val down = KeyEvent(t, t, KeyEvent.ACTION_DOWN, code, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, KeyEvent.FLAG_FROM_SYSTEM, source)
        if (!root.dispatchKeyEvent(down)) navigate(root, code)
        step(0)
        val up = KeyEvent(t, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, KeyEvent.FLAG_FROM_SYSTEM, source)
        if (root.isAttachedToWindow) root.dispatchKeyEvent(up)
    }

    /** What ViewRootImpl does with an arrow key no view handled: move the focus. */
    private fun navigate(root: View, code: Int) {
        val dir = when (code) {
            KeyEvent.KEYCODE_DPAD_UP -> View.FOCUS_UP
            KeyEvent.KEYCODE_DPAD_DOWN -> View.FOCUS_DOWN
            KeyEvent.KEYCODE_DPAD_LEFT -> View.FOCUS_LEFT
            KeyEvent.KEYCODE_DPAD_RIGHT -> View.FOCUS_RIGHT
            KeyEvent.KEYCODE_TAB -> View.FOCUS_FORWARD
            else -> return
        }
        val focused = root.findFocus()
        if (focused == null) {
            if (!root.restoreDefaultFocus()) FocusFinder.getInstance().findNextFocus(root as? ViewGroup ?: return, null, dir)?.requestFocus(dir)
            return
        }
        val v = focused.focusSearch(dir)
        if (v != null && v !== focused) {
            val r = Rect()
            focused.getFocusedRect(r)
            if (root is ViewGroup) {
                root.offsetDescendantRectToMyCoords(focused, r)
                root.offsetRectIntoDescendantCoords(v, r)
            }
            if (v.requestFocus(dir, r)) return
        }
        root.dispatchUnhandledMove(focused, dir)
    }

    /** The system back: the top dialog is cancelled (when cancelable), else the activity is told. */
    fun back() {
        checkRunning()
        val top = Screen.reachable(windows()).lastOrNull()
        val d = top?.dialog
        when {
            d != null -> d.onBackPressed()
            top != null && !top.isActivity -> {
                val t = SystemClock.uptimeMillis()
                top.root.dispatchKeyEvent(KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0))
                top.root.dispatchKeyEvent(KeyEvent(t, t, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0))
            }
            else -> frontActivity!!.onBackPressed()
        }
    }

    /**
     * Unplugs the box's network ([on] false) or plugs it back: the service goes out of reach (or
     * back on its address), and the system's network callbacks are told, as Android would.
     */
    fun network(on: Boolean) {
        if (on == networkOn) return
        networkOn = on
        if (on) server.start() else server.stop()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val state = if (on) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name),
            ConnectivityManager.TYPE_WIFI, 0, true, state))
        val network = ShadowNetwork.newInstance(1)
        for (c in shadowOf(cm).networkCallbacks) if (on) c.onAvailable(network) else c.onLost(network)
    }

    /** Ends every activity and launches the launcher again; SharedPreferences and files stay. */
    fun restart() {
        destroyAll()
        DeviceShadowActivity.taskFinishers.clear()
        event("* restart")
        launch()
    }

    /** The screen as text (front activity, dialogs, visible views). */
    fun screenText(): String = Screen.text(frontActivity, windows(), exited)

    /**
     * The screen as a picture (needs @GraphicsMode(NATIVE)): the front activity's window, then its
     * dialogs and popups where the window manager puts them, with the dim behind dialogs.
     */
    fun picture(): Bitmap {
        val dm = app.resources.displayMetrics
        val width = dm.widthPixels
        val height = dm.heightPixels
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.BLACK)
        for (w in windows()) {
            val root = w.root
            val p = w.params
            if (!w.isActivity && (p.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((p.dimAmount.coerceIn(0f, 1f) * 255).toInt(), 0, 0, 0))
            }
            var x = 0
            var y = 0
            if (!w.isActivity) {
                val loc = IntArray(2)
                root.getLocationOnScreen(loc)
                if (loc[0] != 0 || loc[1] != 0 || (root.width >= width && root.height >= height)) {
                    x = loc[0]; y = loc[1]
                } else {
                    val r = Rect()
                    val g = if (p.gravity == 0) Gravity.CENTER else p.gravity
                    Gravity.apply(g, root.width, root.height, Rect(0, 0, width, height), p.x, p.y, r)
                    x = r.left; y = r.top
                }
            }
            canvas.save()
            canvas.translate(x.toFloat(), y.toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        return bmp
    }

    /** Saves [picture] as a PNG file. */
    fun screenshot(file: File) {
        val bmp = picture()
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Ends the activities (the caller stops the server). */
    fun close() {
        destroyAll()
        mainThread.uncaughtExceptionHandler = null
        Thread.setDefaultUncaughtExceptionHandler(previousDefaultHandler)
    }

    // ------------------------------------------------------------------ the command language

    private fun splitTarget(rest: String): Pair<String, String> {
        val s = rest.trim()
        if (s.startsWith("\"")) {
            val end = s.indexOf('"', 1)
            require(end > 0) { "unterminated quote" }
            var j = end + 1
            if (j < s.length && s[j] == '#') { j++; while (j < s.length && s[j].isDigit()) j++ }
            return s.substring(0, j) to s.substring(j).trim()
        }
        val sp = s.indexOfFirst { it.isWhitespace() }
        return if (sp < 0) s to "" else s.substring(0, sp) to s.substring(sp + 1).trim()
    }

    private fun unquote(s: String) = if (s.length >= 2 && s.startsWith("\"") && s.endsWith("\"")) s.substring(1, s.length - 1) else s

    /** Runs one command line (see the top of this file); blank lines and # comments do nothing. */
    fun command(line: String) {
        val l = line.trim()
        if (l.isEmpty() || l.startsWith("#")) return
        val cmd = l.substringBefore(' ').substringBefore('\t').lowercase()
        val rest = l.substring(cmd.length).trim()
        when (cmd) {
            "tap" -> { require(rest.isNotEmpty()) { "tap <target>" }; tap(rest) }
            "type" -> {
                val (t, text) = splitTarget(rest)
                require(t.isNotEmpty()) { "type <target> <text>" }
                type(t, unquote(text))
            }
            "key" -> { require(rest.isNotEmpty()) { "key <name>" }; key(rest) }
            "back" -> back()
            "wait" -> { waitIdle(if (rest.isEmpty()) 5000 else rest.toLongOrNull() ?: error("wait [ms]")); return }
            "screen" -> {
                settle()
                if (rest.isNotEmpty()) {
                    val named = File(unquote(rest))
                    val f = if (named.isAbsolute) named else File(System.getProperty("device.cwd") ?: ".", named.path)
                    screenshot(f)
                    event("* picture saved to ${f.path}")
                }
                return
            }
            "restart" -> restart()
            "network" -> network(when (rest.lowercase()) { "on" -> true; "off" -> false; else -> error("network on|off") })
            else -> error("unknown command '$cmd' (tap, type, key, back, wait, screen, restart, network)")
        }
        settle()
    }

    /** Runs [line] and prints it, what happened, any error, and the screen to [out]. */
    fun runLine(line: String, out: PrintStream = System.out) {
        val l = line.trim()
        if (l.isEmpty() || l.startsWith("#")) return
        out.println("> $l")
        var error: String? = null
        try {
            command(l)
        } catch (e: IllegalStateException) {
            error = e.message ?: e.toString()
        } catch (e: IllegalArgumentException) {
            error = e.message ?: e.toString()
        } catch (e: Throwable) {
            crash("in '$l'", e)
        }
        try { settleQuietly() } catch (e: Throwable) { }
        for (ev in takeEvents()) out.println(ev)
        if (error != null) out.println("!! $error")
        out.print(screenText())
        out.println()
        out.flush()
    }

    private fun settleQuietly() { if (frontActivity != null) step(0) }

    /** Prints the first screen, then runs every line of [reader]. */
    fun runScript(reader: BufferedReader, out: PrintStream = System.out) {
        for (ev in takeEvents()) out.println(ev)
        out.print(screenText())
        out.println()
        out.flush()
        while (true) {
            val line = reader.readLine() ?: break
            runLine(line, out)
        }
    }
}
