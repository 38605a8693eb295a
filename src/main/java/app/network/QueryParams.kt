/*
 * Holds fixed query-parameter pairs: two "type" values and an on/off "check_email" flag.
 */
package app.network

object QueryParams {

    val typeOne = "type" to "1"

    val typeTwo = "type" to "2"

    object CheckEmailParams {
        val checkEmailOn = "check_email" to "1"
        val checkEmailOff = "check_email" to "0"
    }

}
