/*
 * Declares only an empty class with no members or constants.
 */
package app.changeemail.verify

class VerifyConstants
