package com.renvavex.core.domain.constants

/**
 * Central geographic and tier source of truth for Ethiopia.
 *
 * This object contains business rules and identifiers; display names
 * are resolved outside of it, apart from the fallback region names below.
 */
object LocationConstants {

    // ─── Hierarchy Tier Constants ─────────────────────────────────────────────
    const val TIER_REGION = "REGION"
    /**
     * Tier values are plain strings compared by equality, and they are listed from broadest to
     * narrowest: region, zone, woreda, kebele. Changing the text of one means values written with
     * the old text no longer match. The region list and regionNamesFallback must hold the same
     * IDs, or a region loses its fallback name.
     */
    const val TIER_ZONE   = "ZONE"
    const val TIER_WOREDA = "WOREDA"
    const val TIER_KEBELE = "KEBELE"

    // ─── Region IDs (Business Rule / Skeleton) ────────────────────────────────
    // Stable identifiers for the regions; they contain no human-readable text.
    val regions = listOf(
        "REG_6c835e2e",  // Addis Ababa
        "REG_eaf45172",  // Afar
        "REG_81263051",  // Amhara
        "REG_ac9774b7",  // Benishangul-Gumuz
        "REG_990c5918",  // Central Ethiopia
        "REG_b0a3097d",  // Dire Dawa
        "REG_39d99ab9",  // Gambela
        "REG_9b5e84ba",  // Harari
        "REG_749afe0c",  // Oromia
        "REG_e9ebc96c",  // Sidama
        "REG_0b104da5",  // Somali
        "REG_97f627a4",  // South Ethiopia
        "REG_4e98b322",  // South West Ethiopia
        "REG_fde01d7c"   // Tigray
    )

    // ─── Fallback Region Names ────────────────────────────────────────────────
    // English names keyed by region ID, for use when no other name source is available.
    val regionNamesFallback: Map<String, String> = mapOf(
        "REG_6c835e2e" to "Addis Ababa",
        "REG_eaf45172" to "Afar",
        "REG_81263051" to "Amhara",
        "REG_ac9774b7" to "Benishangul-Gumuz",
        "REG_990c5918" to "Central Ethiopia",
        "REG_b0a3097d" to "Dire Dawa",
        "REG_39d99ab9" to "Gambela",
        "REG_9b5e84ba" to "Harari",
        "REG_749afe0c" to "Oromia",
        "REG_e9ebc96c" to "Sidama",
        "REG_0b104da5" to "Somali",
        "REG_97f627a4" to "South Ethiopia",
        "REG_4e98b322" to "South West Ethiopia",
        "REG_fde01d7c" to "Tigray"
    )

    // ─── Supported Languages ──────────────────────────────────────────────────
    val supportedLanguages = listOf("en", "am", "om")

    // ─── Major Cities by Region ID ────────────────────────────────────────────
    val majorCitiesByRegion: Map<String, List<String>> = emptyMap()

    // ─── Zones by Region ID ───────────────────────────────────────────────────
    val zonesByRegion: Map<String, List<String>> = emptyMap()
}
