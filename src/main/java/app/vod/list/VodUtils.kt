package app.vod.list

/**
 * Declares no members, so it adds no behaviour to the vod list.
 */
class VodUtils {
}
