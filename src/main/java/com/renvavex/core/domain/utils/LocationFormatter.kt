/*
 * Builds display strings from optional administrative location parts and skips null or blank
 * pieces; formatLocation lists broadest to narrowest, while formatBrief puts the woreda first.
 */
package com.renvavex.core.domain.utils

object LocationFormatter {

    fun formatLocation(
        region: String?,
        zone: String? = null,
        woreda: String? = null,
        kebele: String? = null
    ): String {
        return listOfNotNull(region, zone, woreda, kebele)
            .filter { it.isNotBlank() }
            .joinToString(", ")
    }

    fun formatBrief(zone: String?, woreda: String?): String {
        val z = zone ?: ""
        val w = woreda ?: ""
        
        // Falls back to a fixed label when both parts are null or blank.
        return when {
            z.isNotBlank() && w.isNotBlank() -> "$w, $z"
            z.isNotBlank() -> z
            w.isNotBlank() -> w
            else -> "Unknown Location"
        }
    }
}
