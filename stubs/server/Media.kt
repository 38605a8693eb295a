// Stand-in for the video service: placeholder pictures (PNG drawn in code) and tiny HLS playlists and segments.
package stubs.server

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

object Media {
    private val pictures = ConcurrentHashMap<String, ByteArray>()
    private const val SEGMENT_SECONDS = 6

    /** A solid-colour PNG with a lighter disc; the colour follows kind/id, the size the kind. */
    fun png(kind: String, id: String): ByteArray = pictures.getOrPut("$kind/$id") {
        val (w, h) = when (kind) {
            "channel" -> 160 to 90
            "vod" -> 200 to 300
            "category" -> 200 to 200
            else -> 320 to 180
        }
        val hue = ((("$kind/$id".hashCode().toLong() and 0xffffffffL) * 0.6180339887498949) % 1.0).toFloat()
        val back = Color.HSBtoRGB(hue, 0.6f, 0.75f)
        val disc = Color.HSBtoRGB(hue, 0.3f, 1f)
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        val r = minOf(w, h) / 4.0
        for (y in 0 until h) for (x in 0 until w) {
            val dx = x - w / 2.0
            val dy = y - h / 2.0
            image.setRGB(x, y, if (dx * dx + dy * dy <= r * r) disc else back)
        }
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** Live playlist: a sliding window at now, or (with startTime in epoch ms) an event playlist from then. */
    fun livePlaylist(channelId: String, startTime: Long?, now: Long): String {
        val current = now / 1000 / SEGMENT_SECONDS
        val out = header()
        val first = if (startTime != null && startTime < now) {
            out.append("#EXT-X-PLAYLIST-TYPE:EVENT\n")
            maxOf(startTime / 1000 / SEGMENT_SECONDS, current - 600)
        } else current - 2
        out.append("#EXT-X-MEDIA-SEQUENCE:$first\n")
        for (n in first..current) out.append("#EXTINF:$SEGMENT_SECONDS.0,\n/media/seg/live-$channelId-$n.ts\n")
        return out.toString()
    }

    /** VOD playlist covering [minutes], ended. */
    fun vodPlaylist(episodeId: String, minutes: Int): String {
        val out = header().append("#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-MEDIA-SEQUENCE:0\n")
        for (n in 0 until maxOf(1, minutes * 60 / SEGMENT_SECONDS)) {
            out.append("#EXTINF:$SEGMENT_SECONDS.0,\n/media/seg/vod-$episodeId-$n.ts\n")
        }
        return out.append("#EXT-X-ENDLIST\n").toString()
    }

    private fun header() = StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:$SEGMENT_SECONDS\n")

    /** A segment: MPEG-TS null packets (nothing to decode; no video is played here). */
    val segment: ByteArray = ByteArray(188 * 7) { i ->
        when (i % 188) {
            0 -> 0x47
            1 -> 0x1F
            2 -> 0xFF
            3 -> 0x10
            else -> 0xFF
        }.toByte()
    }
}
