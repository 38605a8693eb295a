@file:JvmName("BindingAdapters")

package support.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.binding.callback.TabSelectListener
import coil.load
import com.box.tv.digital.R
import com.box.tv.digital.data.model.Program
import com.box.tv.digital.components.views.DisableableTimeBar
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.util.Util
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Formatter
import java.util.Locale

/*
 * The binding adapters the generated bindings call: one function per concept, usable from Java as
 * BindingAdapters.name(view, value) and from Kotlin as view.name(value).
 */

/** Shown when true, GONE otherwise (null counts as false). */
fun View.setVisible(visible: Boolean?) {
    visibility = if (visible == true) View.VISIBLE else View.GONE
}

/** GONE when true, shown otherwise (null counts as false). */
fun View.setGone(gone: Boolean?) {
    visibility = if (gone == true) View.GONE else View.VISIBLE
}

/** Highlighted (selected state, e.g. the programme on air) when true. */
fun View.setHighlighted(highlighted: Boolean?) {
    isSelected = highlighted == true
}

fun TextView.bindText(value: String?) {
    text = value
}

/** Text that may hold simple HTML markup (bold phone number or e-mail in the prompts). */
fun TextView.applyText(value: String?) {
    text = value?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
}

/** A programme line, "HH:mm title", or nothing. */
fun TextView.setProgramText(program: Program?) {
    text = program?.let { "${formatDate(it.startDate, "HH:mm")} ${it.title()}" }
}

/** Loads the picture at url into the view with Coil; crossfade animates its arrival. */
@JvmOverloads
fun ImageView.loadImage(url: String?, crossfade: Boolean = false) {
    load(url) { crossfade(crossfade) }
}

/** Shows message as the layout's error while show is true, clears it otherwise. */
fun TextInputLayout.setError(show: Boolean?, message: String?) {
    error = if (show == true) message else null
}

/** Reports tab selections to listener; with onReselect, tapping the selected tab reports too. */
fun TabLayout.setOnTabSelected(listener: TabSelectListener?, onReselect: Boolean) {
    if (listener == null) return
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = listener.onTabSelected(tab.position)
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        override fun onTabReselected(tab: TabLayout.Tab) {
            if (onReselect) listener.onTabSelected(tab.position)
        }
    })
}

fun MaterialButton.setOnCheckedChange(listener: MaterialButton.OnCheckedChangeListener?) {
    if (listener != null) addOnCheckedChangeListener(listener)
}

/** The date as text, by default "dd.MM.yyyy" in the device's locale. */
@JvmOverloads
fun formatDate(date: Date, pattern: String = "dd.MM.yyyy", locale: Locale = Locale.getDefault()): String =
    SimpleDateFormat(pattern, locale).format(date)

/** Title shown by the player's controller. */
fun PlayerView.setMediaTitle(title: String?) {
    findViewById<TextView>(R.id.player_tv_title)?.text = title
}

/** Prepares url on the view's player when it has nothing to play yet. */
fun PlayerView.setMediaUrl(url: String?) {
    val player = player ?: return
    if (url.isNullOrEmpty() || player.mediaItemCount > 0) return
    player.setMediaItem(MediaItem.fromUri(url))
    player.prepare()
}

/** Channels that are not HD fill the player instead of keeping their aspect ratio. */
fun PlayerView.bindNotHd(notHd: Boolean) {
    resizeMode = if (notHd) AspectRatioFrameLayout.RESIZE_MODE_FILL else AspectRatioFrameLayout.RESIZE_MODE_FIT
}

fun PlayerView.bindProgramTitle(title: String?) {
    findViewById<TextView>(R.id.player_tv_subtitle)?.text = title
}

fun PlayerView.bindChannelName(name: String?) = setMediaTitle(name)

/** While the picked programme is the one on air, the live label shows and seeking is off. */
fun PlayerView.bindProgramSelected(live: Boolean?) {
    findViewById<View>(R.id.player_tv_live)?.visibility = if (live == true) View.VISIBLE else View.GONE
    (findViewById<View>(R.id.custom_progress) as? DisableableTimeBar)?.forceDisabled = live == true
}

/** The programme's time bar (custom_*) in place of the player's own (exo_*), or the player's back. */
fun PlayerView.showProgramTimeBar(show: Boolean) {
    findViewById<View>(R.id.groupCustomControls)?.setVisible(show)
    findViewById<View>(R.id.groupDefaultControls)?.setGone(show)
}

/** Time elapsed in the programme on air, in ms: the custom time bar's position. */
fun PlayerView.bindProgramStartTime(elapsed: Long?) {
    if (elapsed == null) return
    (findViewById<View>(R.id.custom_progress) as? TimeBar)?.setPosition(elapsed)
    findViewById<TextView>(R.id.custom_position)?.text = Util.getStringForTime(StringBuilder(), Formatter(), elapsed)
}

/** Length shown by the custom time bar, in ms. */
fun PlayerView.bindProgramEndTime(duration: Long?) {
    if (duration == null) return
    (findViewById<View>(R.id.custom_progress) as? TimeBar)?.setDuration(duration)
    findViewById<TextView>(R.id.custom_duration)?.text = Util.getStringForTime(StringBuilder(), Formatter(), duration)
}
