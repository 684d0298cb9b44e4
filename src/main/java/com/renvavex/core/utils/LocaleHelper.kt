package com.renvavex.core.utils

import java.util.Locale

/**
 * Applies the language chosen in settings ("English", "Amharic", ...) as the default locale, which
 * formatting and newly loaded resources follow.
 */
object LocaleHelper {
    private val languageTags = mapOf(
        "English" to "en",
        "Amharic" to "am",
        "Oromo" to "om",
        "Tigrinya" to "ti",
        "Somali" to "so"
    )

    fun applyLanguage(language: String) {
        val tag = languageTags[language] ?: "en"
        Locale.setDefault(Locale.forLanguageTag(tag))
    }
}
