/*
 * Maps each client type to its fixed string code.
 */
package app.model

enum class ClientType(val code: String) {
    ARM("1"),
    OTHER("2")
}
