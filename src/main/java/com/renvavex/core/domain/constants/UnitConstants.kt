/*
 * Holds a fixed catalog of measurement units for mass, volume and count, each with names in three
 * languages, a symbol and a factor relative to its type's base unit. A second list holds a display
 * name for each catalog entry, built from the catalog.
 */
package com.renvavex.core.domain.constants

import com.renvavex.core.domain.models.UnitModel
import com.renvavex.core.domain.models.UnitType

object UnitConstants {
    /**
     * Each type has exactly one entry with isBase true and baseFactor 1.0 (kilogram, liter,
     * piece). The other factors are relative to that base, so the quintal's 100.0 against the
     * kilogram's 1.0 makes one quintal equal 100 kilograms.
     */
    val units = listOf(
        UnitModel(
            id = "UNIT_KG",
            type = UnitType.MASS,
            names = mapOf("en" to "Kilogram", "am" to "ኪሎግራም", "om" to "Kiiloogiraama"),
            symbol = "kg",
            baseFactor = 1.0,
            isBase = true
        ),
        UnitModel(
            id = "UNIT_QUINTAL",
            type = UnitType.MASS,
            names = mapOf("en" to "Quintal", "am" to "ኩንታል", "om" to "Kunitaala"),
            symbol = "q",
            baseFactor = 100.0
        ),
        UnitModel(
            id = "UNIT_TON",
            type = UnitType.MASS,
            names = mapOf("en" to "Metric Ton", "am" to "ቶን", "om" to "Toonii"),
            symbol = "t",
            baseFactor = 1000.0
        ),
        UnitModel(
            id = "UNIT_GRAM",
            type = UnitType.MASS,
            names = mapOf("en" to "Gram", "am" to "ግራም", "om" to "Giraama"),
            symbol = "g",
            baseFactor = 0.001
        ),
        UnitModel(
            id = "UNIT_LITER",
            type = UnitType.VOLUME,
            names = mapOf("en" to "Liter", "am" to "ሊትር", "om" to "Liitira"),
            symbol = "L",
            baseFactor = 1.0,
            isBase = true
        ),
        UnitModel(
            id = "UNIT_ML",
            type = UnitType.VOLUME,
            names = mapOf("en" to "Milliliter", "am" to "ሚሊ ሊትር", "om" to "Miilliliitira"),
            symbol = "ml",
            baseFactor = 0.001
        ),
        UnitModel(
            id = "UNIT_PIECE",
            type = UnitType.COUNT,
            names = mapOf("en" to "Piece", "am" to "ቁራጭ/ፍሬ", "om" to "Qubee/Mishaa"),
            symbol = "pc",
            baseFactor = 1.0,
            isBase = true
        ),
        UnitModel(
            id = "UNIT_DOZEN",
            type = UnitType.COUNT,
            names = mapOf("en" to "Dozen", "am" to "ደርዘን", "om" to "Darsanii"),
            symbol = "doz",
            baseFactor = 12.0
        )
    )

    /**
     * This list is built once from units and keeps its order, so index i names units[i]. An entry
     * without an "en" name would show its id instead, but every entry here has one.
     */
    val predefinedUnits = units.map { it.names["en"] ?: it.id }
}
