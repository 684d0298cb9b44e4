/*
 * Draws the advanced-search filters as a stateless form. Every field reads its value from the
 * passed AdvancedSearchState, and every edit becomes an AdvancedSearchEvent, so nothing on screen
 * changes until the caller supplies a new state. Location and category pickers use SearchChoice, a
 * dropdown over display strings. The category pickers map the chosen name back to an id before
 * raising their event. The Group, Class and Item pickers appear only when the state lists options
 * for them.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvavex.core.domain.enums.SortOption
import com.renvavex.feature.search.ui.viewmodels.AdvancedSearchEvent
import com.renvavex.feature.search.ui.viewmodels.AdvancedSearchState

/**
 * The filter form of the advanced search: text, price range, place, sector, video, sorting and
 * the nearby filter, then Search and Reset. Every change goes to onEvent.
 */
@Composable
fun AdvancedSearchForm(
    userType: String,
    initialState: AdvancedSearchState,
    onEvent: (AdvancedSearchEvent) -> Unit
) {
    // Despite the parameter name, the form redraws from whatever state the caller passes on each
    // recomposition.
    val state = initialState
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The field shows state.query rather than local text, so a typed character appears only
        // after QueryChanged has updated the state.
        OutlinedTextField(
            value = state.query,
            onValueChange = { onEvent(AdvancedSearchEvent.QueryChanged(it)) },
            label = { Text("Search") },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Both prices are sent as the raw strings typed.
            OutlinedTextField(
                value = state.minPrice,
                onValueChange = { onEvent(AdvancedSearchEvent.MinPriceChanged(it)) },
                label = { Text("Min price") },
                modifier = Modifier.weight(1f),
                singleLine = true
            )
            OutlinedTextField(
                value = state.maxPrice,
                onValueChange = { onEvent(AdvancedSearchEvent.MaxPriceChanged(it)) },
                label = { Text("Max price") },
                modifier = Modifier.weight(1f),
                singleLine = true
            )
        }
        // Each location option shows the place's "en" name, or its id when there is none. The
        // chosen display string itself is sent in RegionChanged, not an id, and the same holds for
        // Zone, Woreda and Kebele.
        SearchChoice("Region", state.region, state.availableRegions.map { it.names["en"] ?: it.id }) {
            onEvent(AdvancedSearchEvent.RegionChanged(it))
        }
        SearchChoice("Zone", state.zone, state.availableZones.map { it.names["en"] ?: it.id }) {
            onEvent(AdvancedSearchEvent.ZoneChanged(it))
        }
        SearchChoice("Woreda", state.woreda, state.availableWoredas.map { it.names["en"] ?: it.id }) {
            onEvent(AdvancedSearchEvent.WoredaChanged(it))
        }
        SearchChoice("Kebele", state.kebele, state.availableKebeles.map { it.names["en"] ?: it.id }) {
            onEvent(AdvancedSearchEvent.KebeleChanged(it))
        }
        // Sectors are shown and matched back by name, so a repeated name always resolves to the
        // first sector with it, and an unknown name sends nothing. The button reads just "Sector"
        // until selectedDivision matches a sector's id.
        SearchChoice(
            "Sector",
            state.availableSectors.find { it.id == state.selectedDivision }?.name ?: "",
            state.availableSectors.map { it.name }
        ) { name -> state.availableSectors.find { it.name == name }?.let { onEvent(AdvancedSearchEvent.SectorChanged(it.id)) } }
        // Each lower category level stays hidden while its option list is empty.
        if (state.availableGroups.isNotEmpty()) {
            SearchChoice(
                "Group",
                state.availableGroups.find { it.id == state.selectedGroup }?.name ?: "",
                state.availableGroups.map { it.name }
            ) { name -> state.availableGroups.find { it.name == name }?.let { onEvent(AdvancedSearchEvent.GroupChanged(it.id)) } }
        }
        if (state.availableClasses.isNotEmpty()) {
            SearchChoice(
                "Class",
                state.availableClasses.find { it.id == state.selectedClass }?.name ?: "",
                state.availableClasses.map { it.name }
            ) { name -> state.availableClasses.find { it.name == name }?.let { onEvent(AdvancedSearchEvent.ClassChanged(it.id)) } }
        }
        if (state.availableItems.isNotEmpty()) {
            SearchChoice(
                "Item",
                state.availableItems.find { it.id == state.selectedItem }?.name ?: "",
                state.availableItems.map { it.name }
            ) { name -> state.availableItems.find { it.name == name }?.let { onEvent(AdvancedSearchEvent.ItemChanged(it.id)) } }
        }
        // Sort options round-trip through their enum names. valueOf receives only names taken from
        // SortOption.entries.
        SearchChoice("Sort by", state.sortBy.name, SortOption.entries.map { it.name }) {
            onEvent(AdvancedSearchEvent.SortOptionChanged(SortOption.valueOf(it)))
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A tap sends the opposite of the state's current hasVideo.
            FilterChip(
                selected = state.hasVideo,
                onClick = { onEvent(AdvancedSearchEvent.HasVideoToggled(!state.hasVideo)) },
                label = { Text("With video") }
            )
            Text("Nearby only")
            Switch(checked = state.nearbyOnly, onCheckedChange = { onEvent(AdvancedSearchEvent.NearbyOnlyToggled(it)) })
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Search and Reset only send events; the form clears nothing by itself.
            Button(onClick = { onEvent(AdvancedSearchEvent.PerformSearch) }, modifier = Modifier.weight(1f)) { Text("Search") }
            OutlinedButton(onClick = { onEvent(AdvancedSearchEvent.ResetFilters) }, modifier = Modifier.weight(1f)) { Text("Reset") }
        }
    }
}

/**
 * A button showing the current choice that opens a menu of the options.
 */
@Composable
private fun SearchChoice(label: String, selected: String, options: List<String>, onSelect: (String) -> Unit) {
    // expanded is this picker's only local state. Choosing an option closes the menu before
    // onSelect runs.
    var expanded by remember { mutableStateOf(false) }
    Column {
        OutlinedButton(onClick = { expanded = true }, modifier = Modifier.fillMaxWidth()) {
            // A blank selection shows only the label; otherwise the label is followed by ": " and
            // the selection.
            Text(if (selected.isBlank()) label else "$label: $selected")
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = {
                        expanded = false
                        onSelect(option)
                    }
                )
            }
        }
    }
}
