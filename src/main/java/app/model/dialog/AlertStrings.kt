/*
 * Contract for anything that supplies an optional dialog title and message.
 */
package app.model.dialog

interface AlertStrings {
    val title: String?
    val message: String?
}
