/*
 * Five categories a unit can measure: mass, volume, length, count, time.
 */
package com.renvavex.core.domain.models

enum class UnitType {
    MASS,
    VOLUME,
    LENGTH,
    COUNT,
    TIME
}
