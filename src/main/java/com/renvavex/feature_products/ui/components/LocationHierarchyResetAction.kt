/*
 * Sets all four location levels back to null, which is the state in which the All chip shows as
 * selected.
 */
package com.renvavex.feature_products.ui.components

import androidx.compose.runtime.MutableState

internal class LocationHierarchyResetAction(

    private val selectedRegion: MutableState<String?>,

    private val selectedZone: MutableState<String?>,

    private val selectedWoreda: MutableState<String?>,

    private val selectedKebele: MutableState<String?>

) : () -> Unit {

    /**
     * All four levels are cleared here, because clearing region alone would leave the old zone,
     * woreda and kebele in place.
     */
    override fun invoke() {
        selectedRegion.value = null
        selectedZone.value = null
        selectedWoreda.value = null
        selectedKebele.value = null
    }
}
