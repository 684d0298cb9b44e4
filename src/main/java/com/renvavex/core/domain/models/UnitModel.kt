/*
 * Holds one measurement unit: its UnitType, names keyed by string, a symbol, and a baseFactor.
 */
package com.renvavex.core.domain.models

data class UnitModel(
    val id: String,
    val type: UnitType,
    val names: Map<String, String>,
    val symbol: String,
    val isoCode: String = "",
    val baseFactor: Double,
    val isBase: Boolean = false
)
