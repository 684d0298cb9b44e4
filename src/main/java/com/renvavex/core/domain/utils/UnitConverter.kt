/*
 * Converts quantities between units listed in UnitConstants by scaling through their shared base
 * factor, and builds a one-line text relating a non-base unit to the base unit of its type.
 */
package com.renvavex.core.domain.utils

import com.renvavex.core.domain.constants.UnitConstants
import com.renvavex.core.domain.models.UnitModel

object UnitConverter {

    /**
     * Converts a quantity from one unit ID to another.
     */
    fun convert(quantity: Double, fromUnitId: String, toUnitId: String): Double {
        val fromUnit = UnitConstants.units.find { it.id == fromUnitId }
        val toUnit = UnitConstants.units.find { it.id == toUnitId }

        // Unknown IDs or differing unit types return the quantity unchanged rather than failing.
        if (fromUnit == null || toUnit == null || fromUnit.type != toUnit.type) {
            return quantity // Fallback to original if units are incompatible
        }

        // With a source factor of 1000 and a target factor of 1, 2.5 becomes 2500.
        val baseAmount = quantity * fromUnit.baseFactor
        return baseAmount / toUnit.baseFactor
    }

    fun getConversionDisplay(unitId: String, langCode: String = "en"): String? {
        val unit = UnitConstants.units.find { it.id == unitId } ?: return null
        if (unit.isBase) return null
        
        val baseUnit = UnitConstants.units.find { it.type == unit.type && it.isBase } ?: return null
        
        val unitName = getLocalName(unit, langCode)
        val baseName = getLocalName(baseUnit, langCode)
        
        return "1 $unitName = ${unit.baseFactor} ${baseUnit.symbol}"
    }

    private fun getLocalName(unit: UnitModel, langCode: String): String {
        // Tries the requested language, then English, then the unit ID.
        return unit.names[langCode] ?: unit.names["en"] ?: unit.id
    }
}
