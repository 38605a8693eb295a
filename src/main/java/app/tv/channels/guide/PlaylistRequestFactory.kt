/*
 * Builds a Fuel GET on playlists carrying the UTC parameter and offset len.
 */
package app.tv.channels.guide

import app.network.TimeZoneParams
import com.github.kittinunf.fuel.httpGet

class PlaylistRequestFactory {

    fun buildPlaylistRequest(len: Int) = "playlists".httpGet(listOf(TimeZoneParams.utcParam, "offset" to len))
}
