/*
 * Declares Placeholder as an empty class with no state or members.
 */
package app.session

class Placeholder {
}
