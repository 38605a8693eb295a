/*
 * Holds the "utc" query parameter pair, with the Int value 1.
 */
package app.network

object TimeZoneParams {

    val utcParam: Pair<String, Int> = Pair("utc", 1)

}
