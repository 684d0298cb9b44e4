/*
 * Turns a per-vehicle key function into the index-based form a lazy list asks for, by looking up
 * the vehicle at that index.
 */
package com.renvavex.feature.delivery.ui.screens

import com.renvavex.core.domain.models.Vehicle

internal class VehicleKeyLookup(private val key: (Vehicle) -> Any, private val items: List<Vehicle>) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(items[i])
}
