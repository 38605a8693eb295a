/*
 * Declares an empty class with no members or state.
 */
package app.tv.vod.single.ui

class VodSingleRepository
