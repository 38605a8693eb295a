/*
 * Holds the fixed query-parameter pairs "main" and "season", each set to "1".
 */
package app.network

object SeasonParams {

    val mainFlag = "main" to "1"

    val seasonFlag = "season" to "1"

}
