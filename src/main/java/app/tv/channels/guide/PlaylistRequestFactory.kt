package app.tv.channels.guide

import app.network.TimeZoneParams

class PlaylistRequestFactory {

    /**
     * len is sent as the offset parameter together with the UTC time zone parameter.
     */
    fun buildPlaylistRequest(len: Int) = createRequest("playlists", mapOf(TimeZoneParams.utcParam, "offset" to len))
}
