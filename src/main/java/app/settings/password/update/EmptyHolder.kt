/*
 * Declares a class with no members, state or behavior of its own.
 */
package app.settings.password.update

class EmptyHolder
