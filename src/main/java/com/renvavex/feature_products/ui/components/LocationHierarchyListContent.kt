/*
 * Emits the location filter's lazy list items in the fixed order region, zone, woreda, kebele, and
 * is invoked as a LazyListScope builder. The four selection states are shared across sections, and
 * each section receives its own level's state plus those of every lower level.
 */
package com.renvavex.feature_products.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

// List content of the location filter dialog: the region section is always shown,
// each lower level only when it has entries.
internal class LocationHierarchyListContent(
    private val zonesForRegion: List<String>,
    private val woredasForZone: List<String>,
    private val kebelessForWoreda: List<String>,
    private val selectedRegionState: MutableState<String?>,
    private val selectedZoneState: MutableState<String?>,
    private val selectedWoredaState: MutableState<String?>,
    private val selectedKebeleState: MutableState<String?>
) : Function1<LazyListScope, Unit> {
  override fun invoke(scope: LazyListScope) {
    scope.item { RegionFilterItem(selectedRegionState, selectedZoneState, selectedWoredaState, selectedKebeleState) }
    // These checks read the lists captured at construction, so the visible sections change only
    // when a new instance is built.
    if (zonesForRegion.isNotEmpty()) scope.item {
        ZoneSection(zonesForRegion, selectedZoneState, selectedWoredaState, selectedKebeleState)
      }
    if (woredasForZone.isNotEmpty()) scope.item {
        WoredaSection(woredasForZone, selectedWoredaState, selectedKebeleState)
      }
    if (kebelessForWoreda.isNotEmpty()) scope.item {
        KebeleSection(kebelessForWoreda, selectedKebeleState)
      }
  }
}
