/*
 * Maps app languages to locales, where ARM uses the language tag hy.
 */
package app.model

import java.util.Locale

enum class Language(val locale: Locale) {
    ENG(Locale("en")), RUS(Locale("ru")), ARM(Locale("hy"))
}
