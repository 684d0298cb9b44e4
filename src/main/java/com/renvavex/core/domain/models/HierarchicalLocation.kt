/*
 * Models a location node with language-keyed names and optional nested child lists, parsed from
 * JSON by a generated Moshi adapter.
 */
package com.renvavex.core.domain.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HierarchicalLocation(
    @Json(name = "id") val id: String,
    @Json(name = "names") val names: Map<String, String>,
    @Json(name = "type") val type: String? = null,
    @Json(name = "pCode") val pCode: String? = null,
    @Json(name = "children") val children: List<HierarchicalLocation>? = null,
    @Json(name = "zones") val zones: List<HierarchicalLocation>? = null,
    @Json(name = "woredas") val woredas: List<HierarchicalLocation>? = null,
    @Json(name = "kebeles") val kebeles: List<HierarchicalLocation>? = null
) {
    val name: String get() = getLocalName("en")

    fun getLocalName(langCode: String = "en"): String {
        // Tries the requested language, then English, then any entry; a placeholder "..." or blank
        // result becomes empty, e.g. names {fr: "..."} asked for de yields "".
        val res = names[langCode] ?: names["en"] ?: names.values.firstOrNull() ?: ""
        return if (res == "..." || res.isBlank()) "" else res
    }
}
