// stubs/device: part of the stand-in for the TV box (see Device.kt).
// The screen as text: the windows of the front activity (its own window, then dialogs and popups on
// top), each visible view on one line indented by depth, and the targets that commands name:
// an id name (first match), id#n (n-th match from 0), "text" or "text"#n.
package stubs.device

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.Checkable
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** One window on screen: the activity's own, a dialog's, or a popup's. */
class Win(
    val root: View,
    val params: WindowManager.LayoutParams,
    val index: Int,
    val owner: Activity?,
    val dialog: Dialog?,
) {
    val isActivity: Boolean get() = params.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION
    val isModal: Boolean
        get() = !isActivity && (params.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0 &&
            (params.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0
    val isFocusable: Boolean get() = (params.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0

    /** Where the window's own views start: the content frame, below the decor's chrome. */
    val content: View
        get() = root.findViewById<View>(android.R.id.content) ?: root

    val kind: String
        get() = when {
            isActivity -> "activity"
            dialog != null -> "dialog"
            else -> "popup"
        }
}

/** A parsed command target. */
data class Target(val id: String?, val text: String?, val index: Int, val fallbackText: Boolean = true) {
    override fun toString() = (if (text != null) "\"$text\"" else id!!) + (if (index > 0) "#$index" else "")

    companion object {
        /** Parses `name`, `name#n`, `"text"`, `"text"#n`. */
        fun parse(s: String): Target {
            val t = s.trim()
            require(t.isNotEmpty()) { "no target" }
            if (t.startsWith("\"")) {
                val end = t.lastIndexOf('"')
                require(end > 0) { "unterminated quote in $t" }
                val rest = t.substring(end + 1)
                val idx = if (rest.startsWith("#")) rest.substring(1).toIntOrNull() ?: error("bad index in $t") else 0
                require(rest.isEmpty() || rest.startsWith("#")) { "bad target $t" }
                return Target(null, t.substring(1, end), idx)
            }
            val m = Regex("^([A-Za-z0-9_.:/]+)(?:#(\\d+))?$").matchEntire(t) ?: error("bad target $t")
            return Target(m.groupValues[1].substringAfterLast('/'), null, m.groupValues[2].ifEmpty { "0" }.toInt())
        }
    }
}

object Screen {
    private val tmp = Rect()

    // ---- windows ----

    fun Context.activity(): Activity? {
        var c: Context? = this
        var guard = 0
        while (c != null && guard++ < 20) {
            if (c is Activity) return c
            c = (c as? ContextWrapper)?.baseContext
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> listField(o: Any, name: String): List<T> {
        val v: Any = ReflectionHelpers.getField(o, name)
        return when (v) {
            is List<*> -> ArrayList(v as List<T>)
            is Array<*> -> (v as Array<T>).toList()
            else -> emptyList()
        }
    }

    /** Every window that WindowManagerGlobal holds, with its owner activity and dialog when known. */
    fun allWindows(activities: List<Activity>): List<Win> {
        val wmg = WindowManagerGlobal.getInstance()
        val views = listField<View>(wmg, "mViews")
        val params = listField<WindowManager.LayoutParams>(wmg, "mParams")
        val dialogs = try { ShadowDialog.getShownDialogs().toList() } catch (e: Throwable) { emptyList() }
        val out = ArrayList<Win>()
        for (i in views.indices) {
            val root = views[i]
            val p = params.getOrNull(i) ?: continue
            val dialog = dialogs.firstOrNull { d -> d.window?.peekDecorView() === root }
            val owner = activities.firstOrNull { it.window?.peekDecorView() === root }
                ?: dialog?.let { d -> d.ownerActivity ?: d.context.activity() }
                ?: activities.firstOrNull { a -> p.token != null && a.window?.peekDecorView()?.let { dv -> dv.windowToken === p.token || dv.applicationWindowToken === p.token } == true }
                ?: root.context.activity()
            out.add(Win(root, p, i, owner, dialog))
        }
        return out
    }

    /**
     * Ranks windows by their type range alone: 0 for the activity's base window, 1 for other
     * application windows such as dialogs, 2 for sub-windows such as popups, 3 for the rest.
     * Android instead keeps a sub-window just above its own parent window, so here a popup of the
     * activity sorts above a dialog on the same activity, where on a device the dialog would cover
     * it.
     */
    private fun layer(w: Win): Int {
        val t = w.params.type
        return when {
            t == WindowManager.LayoutParams.TYPE_BASE_APPLICATION -> 0
            t < WindowManager.LayoutParams.FIRST_SUB_WINDOW -> 1
            t <= WindowManager.LayoutParams.LAST_SUB_WINDOW -> 2
            else -> 3
        }
    }

    /** The windows of [front], bottom to top, that are shown. */
    fun windowsOf(front: Activity, activities: List<Activity>): List<Win> =
        allWindows(activities)
            .filter { it.owner === front && it.root.visibility == View.VISIBLE && it.root.isAttachedToWindow }
            .sortedWith(compareBy<Win>({ layer(it) }, { it.index }))

    // ---- views ----

    fun idName(v: View): String? {
        val id = v.id
        if (id == View.NO_ID || id == 0) return null
        return try { v.resources.getResourceEntryName(id) } catch (e: Exception) { null }
    }

    fun className(v: View): String {
        var c: Class<*>? = v.javaClass
        while (c != null && (c.simpleName.isEmpty() || c.isAnonymousClass)) c = c.superclass
        return c?.simpleName ?: v.javaClass.name
    }

    private fun isA(v: View, vararg simpleNames: String): Boolean {
        var c: Class<*>? = v.javaClass
        while (c != null) {
            if (c.simpleName in simpleNames) return true
            c = c.superclass
        }
        return false
    }

    fun isPlayerView(v: View) = isA(v, "PlayerView", "StyledPlayerView")

    /** A group's children as a user sees them: of a player view only its controls (the picture is its url and state). */
    private fun children(v: View): List<View> {
        if (v !is ViewGroup) return emptyList()
        val all = (0 until v.childCount).map { v.getChildAt(it) }
        return if (isPlayerView(v)) all.filter { isA(it, "PlayerControlView", "StyledPlayerControlView") } else all
    }

    private fun clean(s: CharSequence?, max: Int = 100): String? {
        if (s == null) return null
        val t = s.toString().replace("\r", "").replace("\n", "⏎").trim()
        if (t.isEmpty()) return null
        return if (t.length > max) t.substring(0, max) + "…" else t
    }

    /** The text the view shows (what a "text" target matches), unmasked; an empty field's hint. */
    fun shownText(v: View): String? {
        if (v !is TextView) return null
        if (v is EditText && v.text.isNullOrEmpty()) return clean(v.hint, Int.MAX_VALUE) ?: clean(textInputLayoutHint(v), Int.MAX_VALUE)
        return clean(v.text, Int.MAX_VALUE)
    }

    private fun textInputLayoutHint(v: View): CharSequence? {
        var p = v.parent
        var guard = 0
        while (p is View && guard++ < 3) {
            if (isA(p, "TextInputLayout")) {
                return try { p.javaClass.getMethod("getHint").invoke(p) as CharSequence? } catch (e: Throwable) { null }
            }
            p = p.parent
        }
        return null
    }

    /** The text part of a view's line: "text", hint:"…" for an empty field, or null. */
    private fun textPart(v: View): String? {
        if (v !is TextView) return null
        if (v.text.isNullOrEmpty()) {
            if (v !is EditText) return null
            val hint = clean(v.hint) ?: clean(textInputLayoutHint(v)) ?: return "\"\""
            return "hint:\"$hint\""
        }
        if (v.transformationMethod is PasswordTransformationMethod) return "\"" + "•".repeat(v.text.length) + "\""
        return clean(v.text)?.let { "\"$it\"" }
    }

    private fun flags(v: View): String {
        val sb = StringBuilder()
        if (!v.isEnabled) sb.append(" [disabled]")
        if (v is Checkable && v.isChecked) sb.append(" [checked]")
        if (v.isSelected) sb.append(" [selected]")
        if (v.isFocused) sb.append(" [focused]")
        return sb.toString()
    }

    private fun call(o: Any?, name: String): Any? =
        if (o == null) null else try { o.javaClass.getMethod(name).invoke(o) } catch (e: Throwable) { null }

    private fun field(o: Any?, name: String): Any? =
        if (o == null) null else try { o.javaClass.getField(name).get(o) } catch (e: Throwable) { null }

    /** url=… state=… for an ExoPlayer PlayerView (2.14: currentMediaItem.playbackProperties.uri). */
    fun playerInfo(v: View): String {
        val player = call(v, "getPlayer") ?: return " player=none"
        val item = call(player, "getCurrentMediaItem")
        val props = field(item, "playbackProperties") ?: field(item, "localConfiguration")
        val uri = field(props, "uri")
        val state = when (call(player, "getPlaybackState")) {
            1 -> "IDLE"; 2 -> "BUFFERING"; 3 -> "READY"; 4 -> "ENDED"; else -> "?"
        }
        val play = if (call(player, "getPlayWhenReady") == true) " playWhenReady" else ""
        val err = call(player, "getPlayerError")?.let { " error=" + clean((it as? Throwable)?.message ?: it.toString(), 60) } ?: ""
        return " url=${uri ?: "none"} state=$state$play$err"
    }

    private fun extras(v: View): String {
        val sb = StringBuilder()
        if (isPlayerView(v)) sb.append(playerInfo(v))
        val adapter = when {
            v is AdapterView<*> -> v.adapter?.count
            isA(v, "RecyclerView", "ViewPager2") -> call(call(v, "getAdapter"), "getItemCount") as? Int
            else -> null
        }
        if (adapter != null) sb.append(" items=").append(adapter)
        if (v is ProgressBar && !isA(v, "SeekBar")) {
            if (v.isIndeterminate) sb.append(" [busy]") else sb.append(" ").append(v.progress).append('/').append(v.max)
        }
        if (v is ImageView && v !is TextView) clean(v.contentDescription, 60)?.let { sb.append(" desc=\"").append(it).append('"') }
        return sb.toString()
    }

    private fun isShownOnScreen(v: View): Boolean = v.visibility == View.VISIBLE && v.getGlobalVisibleRect(tmp)

    private fun keepLine(v: View, id: String?, text: String?): Boolean {
        if (id != null || text != null) return true
        if (isPlayerView(v) || v is ProgressBar || v is AdapterView<*> || isA(v, "RecyclerView", "ViewPager2")) return true
        if (v.isClickable) return true
        // A focusable group that hands focus to its children first (ScrollView...) is only a container.
        if (v.isFocusable) return !(v is ViewGroup && v.descendantFocusability == ViewGroup.FOCUS_AFTER_DESCENDANTS)
        return false
    }

    /**
     * Appends [v] and its children. With [flat] (dialogs, whose header already names their parts),
     * groups are printed only when they can be clicked or hold the focus.
     */
    fun dump(v: View, depth: Int, sb: StringBuilder, flat: Boolean = false) {
        if (!isShownOnScreen(v)) return
        if (isA(v, "Space")) return
        val id = idName(v)
        val text = textPart(v)
        val special = isPlayerView(v) || v is AdapterView<*> || isA(v, "RecyclerView", "ViewPager2")
        val keep = keepLine(v, id, text) &&
            !(flat && v is ViewGroup && !special && !v.isClickable && !v.isFocused)
        var d = depth
        if (keep) {
            sb.append("  ".repeat(depth + 1)).append(id ?: "-").append(' ').append(className(v))
            if (text != null) sb.append(' ').append(text)
            sb.append(extras(v)).append(flags(v)).append('\n')
            d = depth + 1
        }
        for (c in children(v)) dump(c, d, sb, flat)
    }

    /** Title, message and buttons of a dialog window, as one line's tail. */
    fun dialogSummary(w: Win): String {
        val parts = ArrayList<String>()
        val title = findAll(listOf(w), Target("alertTitle", null, 0, false)).firstOrNull()
            ?: findAll(listOf(w), Target("title", null, 0, false)).firstOrNull()
        (title as? TextView)?.let { t -> clean(t.text, 80)?.let { parts.add("\"$it\"") } }
        (findAll(listOf(w), Target("message", null, 0, false)).firstOrNull() as? TextView)?.let { t -> clean(t.text, 120)?.let { parts.add("\"$it\"") } }
        val buttons = ArrayList<String>()
        walk(w.content) { v -> if (v is android.widget.Button && isShownOnScreen(v)) clean(v.text, 40)?.let { buttons.add("[$it]") } }
        parts.addAll(buttons)
        return if (parts.isEmpty()) "" else " " + parts.joinToString(" ")
    }

    fun text(front: Activity?, windows: List<Win>, exited: Boolean): String {
        val sb = StringBuilder()
        if (front == null) {
            sb.append(if (exited) "== (app exited)\n" else "== (no activity)\n")
            return sb.toString()
        }
        sb.append("== ").append(front.javaClass.simpleName)
        for (w in windows) if (!w.isActivity) sb.append(" | ").append(w.kind).append(dialogSummary(w))
        sb.append('\n')
        for (w in windows) {
            val depth = if (w.isActivity) 0 else 1
            if (!w.isActivity) sb.append("  -- ").append(w.kind).append(" --\n")
            val c = w.content
            val flat = !w.isActivity
            if (c is ViewGroup && c.id == android.R.id.content) {
                for (i in 0 until c.childCount) dump(c.getChildAt(i), depth, sb, flat)
            } else {
                dump(c, depth, sb, flat)
            }
        }
        return sb.toString()
    }

    // ---- targets ----

    fun walk(v: View, f: (View) -> Unit) {
        if (v.visibility != View.VISIBLE) return
        f(v)
        for (c in children(v)) walk(c, f)
    }

    private val spaces = Regex("\\s+")

    private fun norm(s: String) = s.replace(spaces, " ").trim()

    /** Matches in [windows] (searched top first), in traversal order. */
    fun findAll(windows: List<Win>, t: Target): List<View> {
        val ordered = windows.reversed()
        if (t.id != null) {
            val out = ArrayList<View>()
            for (w in ordered) walk(w.content) { v -> if (idName(v) == t.id) out.add(v) }
            if (out.isEmpty()) for (w in ordered) walk(w.content) { v -> if (idName(v).equals(t.id, ignoreCase = true)) out.add(v) }
            // A bare word that is no id on the screen may still be a text: tap OK, tap Open.
            if (out.isEmpty() && t.fallbackText) return findAll(windows, Target(null, t.id, t.index))
            return out
        }
        val want = norm(t.text!!)
        val passes = listOf<(String) -> Boolean>(
            { it == want },
            { it.equals(want, ignoreCase = true) },
            { it.contains(want, ignoreCase = true) },
        )
        for (p in passes) {
            val out = ArrayList<View>()
            for (w in ordered) walk(w.content) { v ->
                val s = shownText(v)
                if (s != null && p(norm(s))) out.add(v)
                else if (v !is TextView) {
                    val d = v.contentDescription?.toString()
                    if (d != null && p(norm(d))) out.add(v)
                }
            }
            if (out.isNotEmpty()) return out
        }
        return emptyList()
    }

    /** The windows a command may reach: from the top down to the first modal window. */
    fun reachable(windows: List<Win>): List<Win> {
        val top = windows.reversed()
        val i = top.indexOfFirst { it.isModal || it.isActivity }
        val reach = if (i < 0) top else top.subList(0, i + 1)
        return reach.reversed()
    }
}
