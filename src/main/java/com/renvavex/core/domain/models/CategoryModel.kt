/*
 * Describes a category tree node whose child lists under four keys may each be null, and picks one
 * display name from a language-keyed map. Name lookup falls back from the requested language to
 * "en", then to any entry, and blanks out a "..." value.
 */
package com.renvavex.core.domain.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryModel(
    @Json(name = "id") val id: String,
    @Json(name = "names") val names: Map<String, String>,
    @Json(name = "groups") val groups: List<CategoryModel>? = null,
    @Json(name = "classes") val classes: List<CategoryModel>? = null,
    @Json(name = "items") val items: List<CategoryModel>? = null,
    @Json(name = "sub_items") val subItems: List<CategoryModel>? = null,
    @Json(name = "icon") val icon: String? = null
) {
    /**
     * Recomputed on every access with the default "en" language.
     */
    val name: String get() = getLocalName()

    fun getLocalName(langCode: String = "en"): String {
        // Example: with names {"fr": "Livre"} and langCode "de", neither "de" nor "en" exists, so
        // the first map value, "Livre", is returned; an empty map gives "".
        val fetchedName = names[langCode] ?: names["en"] ?: names.values.firstOrNull() ?: ""
        return if (fetchedName == "..." || fetchedName.isBlank()) "" else fetchedName
    }
}
