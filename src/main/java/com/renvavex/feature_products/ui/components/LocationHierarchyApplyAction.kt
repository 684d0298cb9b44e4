/*
 * Passes the four location selections (region, zone, woreda, kebele), any of which may be null, to
 * onApply in a single call.
 */
package com.renvavex.feature_products.ui.components

import androidx.compose.runtime.MutableState

internal class LocationHierarchyApplyAction(

    private val onApply: (String?, String?, String?, String?) -> Unit,

    private val selectedRegion: MutableState<String?>,

    private val selectedZone: MutableState<String?>,

    private val selectedWoreda: MutableState<String?>,

    private val selectedKebele: MutableState<String?>

) : () -> Unit {

    override fun invoke() {
        // The values are read when the action runs, not when it is built, so later changes are
        // included.
        onApply.invoke(selectedRegion.value, selectedZone.value, selectedWoreda.value, selectedKebele.value)
    }
}
