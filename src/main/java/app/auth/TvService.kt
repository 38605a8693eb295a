/*
 * Declares TvService as an empty class with no state or members.
 */
package app.auth

class TvService {
}
