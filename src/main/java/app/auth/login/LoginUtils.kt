/*
 * Declares LoginUtils as an empty class with no members or behavior.
 */
package app.auth.login

class LoginUtils
