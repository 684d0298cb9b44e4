/*
 * Turns a per-vehicle content-type function into the index-based form a lazy list asks for.
 */
package com.renvavex.feature.delivery.ui.screens

import com.renvavex.core.domain.models.Vehicle

internal class VehicleContentTypeLookup(private val contentType: (Vehicle) -> Any?, private val items: List<Vehicle>) : (Int) -> Any? {
    /**
     * An index outside items throws, so items must be the same list whose size was given as the
     * count.
     */
    override fun invoke(i: Int): Any? = contentType(items[i])
}
