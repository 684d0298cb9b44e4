package com.renvavex.feature_products.ui.components

import androidx.compose.runtime.MutableState

/**
 * Click handler for one region chip; region is fixed at construction, so each chip needs its own
 * instance.
 */
internal class LocationHierarchyRegionSelectAction(

    private val region: String,

    private val selectedRegion: MutableState<String?>,

    private val selectedZone: MutableState<String?>,

    private val selectedWoreda: MutableState<String?>,

    private val selectedKebele: MutableState<String?>

) : () -> Unit {

    // Picking a region clears the zone, woreda and kebele chosen under the previous one.
    override fun invoke() {
        selectedRegion.value = region
        selectedZone.value = null
        selectedWoreda.value = null
        selectedKebele.value = null
    }
}
