package com.renvavex.core.domain.constants

object CategoryConstants {
    /**
     * The keys of taxMapping must stay in step with this list, because a code missing there gets
     * no tax treatment from the map.
     */
    val predefinedCategories = listOf(
        "DIV_01", "DIV_02", "DIV_03", "DIV_04", "DIV_05", "DIV_06", 
        "DIV_07", "DIV_08", "DIV_09", "DIV_10", "DIV_11", "DIV_12", "DIV_13"
    )

    /**
     * Standard Ethiopian VAT mapping for core categories.
     */
    val taxMapping = mapOf(
        "DIV_01" to TaxTreatment.EXEMPT, // Agriculture
        "DIV_02" to TaxTreatment.STANDARD_VAT,
        "DIV_03" to TaxTreatment.STANDARD_VAT,
        "DIV_04" to TaxTreatment.STANDARD_VAT,
        "DIV_05" to TaxTreatment.STANDARD_VAT,
        "DIV_06" to TaxTreatment.STANDARD_VAT,
        "DIV_07" to TaxTreatment.STANDARD_VAT,
        "DIV_08" to TaxTreatment.STANDARD_VAT,
        "DIV_09" to TaxTreatment.STANDARD_VAT,
        "DIV_10" to TaxTreatment.STANDARD_VAT,
        "DIV_11" to TaxTreatment.STANDARD_VAT,
        "DIV_12" to TaxTreatment.STANDARD_VAT,
        "DIV_13" to TaxTreatment.STANDARD_VAT
    )

    /**
     * Extracts the ESIC Division code from a category ID or product ID.
     * Supports both legacy and ESIC-coded categories.
     */
    fun extractDivisionCode(categoryIdOrProductId: String): String {
        // Only surrounding whitespace is removed. Prefix checks stay case-sensitive, so "div_05"
        // falls to the DIV_01 default.
        val id = categoryIdOrProductId.trim()
        // Branches are tried in order, and unknown or empty IDs end in DIV_01, so the result is
        // never empty. "DIV_05_X" keeps its first six characters and gives "DIV_05".
        return when {
            // Already a Division ID (DIV_XX)
            id.startsWith("DIV_") -> id.take(6)
            // Major Group ID (GRP_XX) -> Map back to first part of Division
            id.startsWith("GRP_") -> {
                // "GRP_03_1" splits to [GRP, 03, 1] and gives "DIV_03". The segment is used as-is
                // and is not checked against predefinedCategories.
                val parts = id.split('_')
                if (parts.size >= 2) "DIV_${parts[1]}" else "DIV_01"
            }
            // Class/Item IDs (CLS_XXX, ITM_XXXX) -> Use the first 2 digits of the segment after the prefix
            id.startsWith("CLS_") || id.startsWith("ITM_") -> {
                val parts = id.split('_')
                if (parts.size >= 2) "DIV_${parts[1].take(2)}" else "DIV_01"
            }
            // Legacy Subcategory (SUB_XXX) -> Extract first 2 digits
            id.startsWith("SUB_") -> {
                // "SUB_0712" gives "DIV_07". "SUB_7" has fewer than two characters after the
                // prefix and gives "DIV_01".
                val code = id.removePrefix("SUB_")
                if (code.length >= 2) "DIV_${code.take(2)}" else "DIV_01"
            }
            // Legacy simplified IDs mapped to best-fit Divisions
            id in listOf("CAT_TEFF", "CAT_WHEAT", "CAT_COFFEE", "CAT_MAIZE", "CAT_BARLEY", "CAT_SESAME", "CAT_HONEY") -> "DIV_01"
            id in listOf("CAT_FERTILIZER", "CAT_CEMENT", "CAT_REBAR", "CAT_CONSTRUCTION") -> "DIV_04"
            id == "CAT_TRANSPORT" -> "DIV_07"
            id == "CAT_LEGAL" -> "DIV_13"
            else -> "DIV_01" // Default for unknown IDs
        }
    }
}
