/*
 * Maps each content section to a fixed string key.
 */
package app.model

enum class ContentSection(val key: String) {
    SERIALS("tv_serials"), MOVIES("tv_movies"),
    SHOWS("tv_shows"), KIDS("tv_kids")
}
