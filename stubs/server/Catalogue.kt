// Stand-in for the video service: the catalogue from catalogue.json (categories, channels with a schedule around now, VOD).
package stubs.server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** Dates as the app reads them: yyyy-MM-dd'T'HH:mm:ssZ with a colon-less offset ("+0400", "+0000"). */
object Dates {
    /** The service's local time (Yerevan, no daylight saving). */
    val LOCAL: ZoneOffset = ZoneOffset.ofHours(4)
    private val FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")
    fun format(ms: Long, utc: Boolean): String =
        FORMAT.format(Instant.ofEpochMilli(ms).atOffset(if (utc) ZoneOffset.UTC else LOCAL))
}

/** A text in the three languages: name (Armenian), name_ru, name_en. */
class Names(val hy: String, val ru: String, val en: String) {
    fun matches(s: String) = listOf(hy, ru, en).any { it.equals(s, ignoreCase = true) }
}

class ChannelDef(val id: Int, val number: Int, val name: String, val genre: String, val slotMinutes: Int,
                 val liveMode: String, val quality: String, val description: String)

/** A VOD title; [episodes] holds the episode count of each season, empty for a single film. */
class TitleDef(val id: Int, val section: String, val names: Names, val descriptions: Names,
               val year: String, val duration: Int, val episodes: List<Int>) {
    val seasonCount get() = maxOf(episodes.size, 1)
    fun seasonId(index: Int) = id * 10 + index + 1
    fun episodesIn(index: Int) = episodes.getOrNull(index) ?: 1
}

class Catalogue(root: JsonObject) {
    val accounts: JsonArray = root["accounts"]!!.jsonArray
    private val categories = root["categories"]!!.jsonArray.map { it.jsonObject.let { o -> o.str("id") to names(o["name"]!!) } }
    private val programmes = root["programmes"]!!.jsonObject.mapValues { (_, v) -> v.jsonArray.map(::names) }
    val channels = root["channels"]!!.jsonArray.map {
        val o = it.jsonObject
        ChannelDef(o.str("id").toInt(), o["number"]!!.jsonPrimitive.int, o.str("name"), o.str("genre"),
            o["slot"]!!.jsonPrimitive.int, o.str("live_mode"), o.str("quality"), o.str("description"))
    }
    private val titles = root["vod"]!!.jsonArray.map {
        val o = it.jsonObject
        TitleDef(o.str("id").toInt(), o.str("section"), names(o["name"]!!), names(o["description"]!!), o.str("year"),
            o["duration"]!!.jsonPrimitive.int, o["episodes"]?.jsonArray?.map { e -> e.jsonPrimitive.int }.orEmpty())
    }

    // ---- categories ----

    fun categoryIdOf(s: String): String? = categories.firstOrNull { (id, n) -> id == s || n.matches(s) }?.first

    fun categoriesReply(host: String): JsonObject = ok {
        putJsonArray("categories") {
            for ((id, n) in categories) addJsonObject {
                put("id", id); putNames(n); put("image", "$host/img/category/$id.png")
            }
        }
    }

    // ---- channels ----

    fun channel(id: String): ChannelDef? = channels.firstOrNull { it.id.toString() == id }

    /** playlists: a page of channels from [offset], each with back-to-back programmes from 24 h ago to 24 h ahead. */
    fun playlists(host: String, offset: Int, utc: Boolean): JsonObject = ok {
        putJsonArray("playlists") {
            for (ch in channels.drop(maxOf(offset, 0)).take(CHANNEL_PAGE)) addJsonObject {
                put("id", ch.id.toString())
                put("channel_name", ch.name)
                put("live_mode", ch.liveMode)
                put("quality", ch.quality)
                put("number", ch.number.toString())
                put("description", ch.description)
                put("logo_url", "$host/img/channel/${ch.id}.png")
                put("hls_url", "$host/media/live/${ch.id}.m3u8")
                put("playlist", schedule(ch, utc))
            }
        }
    }

    private fun schedule(ch: ChannelDef, utc: Boolean): JsonArray = buildJsonArray {
        val slotMs = ch.slotMinutes * 60_000L
        val now = Accounts.now()
        val midnight = LocalDate.now(Dates.LOCAL).minusDays(1).atStartOfDay(Dates.LOCAL).toInstant().toEpochMilli()
        val pool = programmes[ch.genre] ?: programmes.values.first()
        var t = midnight + (now - DAY_MS - midnight) / slotMs * slotMs
        while (t < now + DAY_MS) {
            val minute = t / 60_000
            addJsonObject {
                put("id", (ch.id * 100_000_000L + minute).toString())
                put("start_date", Dates.format(t, utc))
                put("end_date", Dates.format(t + slotMs, utc))
                putNames(pool[((minute / ch.slotMinutes + ch.id) % pool.size).toInt()])
            }
            t += slotMs
        }
    }

    // ---- video on demand ----

    private fun item(host: String, t: TitleDef) = buildJsonObject {
        put("id", t.id.toString())
        put("banner_url", "$host/img/vod/${t.id}.png")
        put("type", TYPES[t.section] ?: "1")
    }

    /** vod?main=1: the four home rows. */
    fun vodMain(host: String): JsonObject = ok {
        putJsonObject("data") {
            for ((section, row) in listOf("serials" to "serials", "shows" to "shows", "movies" to "moves", "kids" to "kids")) {
                put(row, JsonArray(titles.filter { it.section == section }.map { item(host, it) }))
            }
        }
    }

    /** vod?section=tv_serials|tv_movies|tv_shows|tv_kids[&offset=N]: one page of a section, empty past the end. */
    fun vodSection(host: String, key: String?, offset: Int): JsonObject {
        val section = SECTIONS[key?.lowercase()] ?: return err("Unknown section: $key")
        val page = titles.filter { it.section == section }.drop(maxOf(offset, 0)).take(VOD_PAGE)
        return ok { put("data", JsonArray(page.map { item(host, it) })) }
    }

    /** vodSingle?id=<title or season id>: the title with that season's episodes, its seasons and similar titles. */
    fun vodSingle(host: String, id: String?): JsonObject {
        val n = id?.toIntOrNull() ?: return err("Not found")
        val title = titles.firstOrNull { it.id == n } ?: titles.firstOrNull { n / 10 == it.id && n % 10 in 1..it.seasonCount }
            ?: return err("Not found")
        val season = if (title.id == n) 0 else n % 10 - 1
        val seasonId = title.seasonId(season)
        val film = title.episodes.isEmpty()
        return ok {
            putJsonObject("data") {
                put("id", title.id.toString())
                put("banner", "$host/img/vod/${title.id}.png")
                putNames(title.names)
                put("description", title.descriptions.hy)
                put("description_ru", title.descriptions.ru)
                put("description_en", title.descriptions.en)
                put("item_types", TYPES[title.section] ?: "1")
                put("year", title.year)
                put("series_count", title.episodesIn(season).toString())
                putJsonArray("series") {
                    for (e in 1..title.episodesIn(season)) addJsonObject {
                        val episodeId = seasonId * 100 + e
                        put("id", episodeId.toString())
                        put("banner", "$host/img/episode/$episodeId.png")
                        putNames(if (film) title.names else Names("Սերիա $e", "Серия $e", "Episode $e"))
                        put("video_url", "$host/media/vod/$episodeId.m3u8")
                        put("duration", title.duration.toString())
                    }
                }
                putJsonArray("seasons") {
                    if (title.episodes.size > 1) for (s in title.episodes.indices) addJsonObject {
                        put("id", title.seasonId(s).toString())
                        put("banner_url", "$host/img/season/${title.seasonId(s)}.png")
                        putNames(Names("Եթերաշրջան ${s + 1}", "Сезон ${s + 1}", "Season ${s + 1}"))
                    }
                }
                put("similar", JsonArray(titles.filter { it.section == title.section && it !== title }.take(6).map { item(host, it) }))
            }
        }
    }

    /** Length in minutes of an episode id (season id * 100 + number), or null when there is no such episode. */
    fun episodeMinutes(episodeId: String): Int? {
        val n = episodeId.toIntOrNull() ?: return null
        val seasonId = n / 100
        val title = titles.firstOrNull { it.id == seasonId / 10 } ?: return null
        val season = seasonId % 10 - 1
        return if (season in 0 until title.seasonCount && n % 100 in 1..title.episodesIn(season)) title.duration else null
    }

    companion object {
        const val CHANNEL_PAGE = 10
        const val VOD_PAGE = 6
        private const val DAY_MS = 86_400_000L
        private val SECTIONS = mapOf("tv_serials" to "serials", "tv_movies" to "movies", "tv_shows" to "shows", "tv_kids" to "kids",
            "serials" to "serials", "movies" to "movies", "moves" to "movies", "shows" to "shows", "kids" to "kids")
        private val TYPES = mapOf("movies" to "1", "serials" to "2", "shows" to "3", "kids" to "4")

        fun load(file: File): Catalogue {
            require(file.isFile) { "catalogue not found: ${file.absolutePath} (set -Dstub.catalogue=...)" }
            return Catalogue(Json.parseToJsonElement(file.readText()).jsonObject)
        }

        private fun JsonObject.str(key: String) = this[key]?.jsonPrimitive?.content.orEmpty()

        private fun names(e: JsonElement): Names = e.jsonArray.map { it.jsonPrimitive.content }.let { Names(it[0], it[1], it[2]) }

        private fun kotlinx.serialization.json.JsonObjectBuilder.putNames(n: Names) {
            put("name", n.hy); put("name_ru", n.ru); put("name_en", n.en)
        }
    }
}
