/*
 * Renders a five-level category picker (Category, Sub-Category, Type, Product Group, Product
 * Detail) under a free-text search box with a results dropdown. The caller owns every option list,
 * every selected id and the search results, and it receives each choice through a callback. Only
 * the typed query and the open or closed state of the results dropdown live here. Each level turns
 * its models into display names. It finds the current selection by id and maps a picked name back
 * to a model by searching for the first model with that display name.
 */
package com.renvavex.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renvavex.core.domain.models.CategoryModel

/**
 * The caller supplies the already-filtered list for each level. The lower levels disable
 * themselves when their list is empty, so narrowing the lists after a selection is what makes the
 * levels cascade.
 */
@Composable
fun CoicopHierarchySelector(
    sectors: List<CategoryModel>,
    groups: List<CategoryModel>,
    classes: List<CategoryModel>,
    items: List<CategoryModel>,
    subItems: List<CategoryModel>,
    selectedSectorId: String?,
    selectedGroupId: String?,
    selectedClassId: String?,
    selectedItemId: String?,
    selectedSubItemId: String?,
    onSectorSelected: (CategoryModel) -> Unit,
    onGroupSelected: (CategoryModel) -> Unit,
    onClassSelected: (CategoryModel) -> Unit,
    onItemSelected: (CategoryModel) -> Unit,
    onSubItemSelected: (CategoryModel) -> Unit,
    searchResults: List<CategoryModel> = emptyList(),
    isSearching: Boolean = false,
    onSearchQueryChanged: (String) -> Unit = {},
    onSearchResultSelected: (CategoryModel) -> Unit = {},
    onAddCustomProduct: (String) -> Unit = {},
    modifier: Modifier = Modifier,
    showLabels: Boolean = false
) {
    // This query is kept across recompositions and is the only copy of the typed text here; the
    // caller sees it only through onSearchQueryChanged.
    var searchQuery by remember { mutableStateOf("") }
    // This flag opens the results card; typing sets it, while picking a result or the add row
    // clears it.
    var isSearchDropdownExpanded by remember { mutableStateOf(false) }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // --- SEARCH BAR ---
        Column(modifier = Modifier.fillMaxWidth()) {
            // Each keystroke updates the local text, tells the caller, and opens the dropdown only
            // for non-blank input. Clearing the field therefore hides the card.
            OutlinedTextField(
                value = searchQuery,
                onValueChange = {
                    searchQuery = it
                    onSearchQueryChanged(it)
                    isSearchDropdownExpanded = it.isNotBlank()
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Search Amazon database...") },
                placeholder = { Text("Try 'Gold deck' or 'Samsung'") },
                leadingIcon = { Icon(Icons.Default.Search, null, tint = MaterialTheme.colorScheme.primary) }
            )

            // The card shows when it is expanded and there are results, or when the query is
            // non-blank and no search is running. For example, with query "gold", no results and
            // isSearching true, nothing shows. Once isSearching turns false, the card shows just
            // the add row.
            if (isSearchDropdownExpanded && (searchResults.isNotEmpty() || (searchQuery.isNotBlank() && !isSearching))) {
                // The 220dp height cap makes longer result lists scroll inside the LazyColumn
                // instead of pushing the dropdowns down.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 220.dp)
                        .padding(top = 4.dp),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                ) {
                    LazyColumn {
                        if (searchResults.isNotEmpty()) {
                            item {
                                Text("Found ${searchResults.size} matches", modifier = Modifier.padding(8.dp), style = MaterialTheme.typography.bodySmall)
                            }
                            // A result gets a second line only when its names map has an "am"
                            // entry. Otherwise supportingContent is null and the row shows only
                            // the name.
                            items(searchResults) { result ->
                                ListItem(
                                    headlineContent = { Text(result.name, fontWeight = FontWeight.SemiBold) },
                                    supportingContent = result.names["am"]?.let { amName -> { Text(amName, style = MaterialTheme.typography.bodySmall) } },
                                    modifier = Modifier.clickable {
                                        // The field text is replaced with the picked name without
                                        // calling onSearchQueryChanged, so the caller's query
                                        // stays what was typed.
                                        onSearchResultSelected(result)
                                        searchQuery = result.name
                                        isSearchDropdownExpanded = false
                                    }
                                )
                            }
                        }

                        // The add row appears whenever the query is non-blank and no search is
                        // running, even below a list of matches.
                        if (searchQuery.isNotBlank() && !isSearching) {
                            item {
                                HorizontalDivider()
                                ListItem(
                                    headlineContent = {
                                        Text("+ Add \"$searchQuery\" as new item", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
                                    },
                                    modifier = Modifier.clickable {
                                        // The query is passed exactly as typed, including any
                                        // leading or trailing spaces. The field keeps that text
                                        // after the card closes.
                                        onAddCustomProduct(searchQuery)
                                        isSearchDropdownExpanded = false
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }

        // The outer Column already adds 12dp between children, so the gap between the search box
        // and the Category dropdown is 12 + 4 + 12 = 28dp.
        Spacer(modifier = Modifier.height(4.dp))

        // --- LEVEL 1: CATEGORY ---
        val sectorOptions = sectors.map { it.displayName(true) }
        // A null id, or one not found in the list, yields an empty selected name. Mapping a picked
        // name back uses the first model with that name, so if two sectors share a name, the
        // second can never be chosen.
        val selectedSectorName = sectors.find { it.id == selectedSectorId }?.displayName(true) ?: ""
        // Unlike the lower levels, the Category dropdown passes no enabled argument, whatever the
        // sector list holds.
        RenvavexDropdown(
            options = sectorOptions,
            selectedOption = selectedSectorName,
            onOptionSelected = { name -> sectors.find { it.displayName(true) == name }?.let(onSectorSelected) },
            label = if (showLabels) "Category" else "",
            modifier = Modifier.fillMaxWidth(),
            placeholder = "Select Category"
        )

        // --- LEVEL 2: SUB-CATEGORY ---
        val groupOptions = groups.map { it.displayName() }
        // The Sub-Category dropdown is enabled only when the caller has supplied groups, which
        // normally follows a sector choice.
        val selectedGroupName = groups.find { it.id == selectedGroupId }?.displayName() ?: ""
        RenvavexDropdown(
            options = groupOptions,
            selectedOption = selectedGroupName,
            onOptionSelected = { name -> groups.find { it.displayName() == name }?.let(onGroupSelected) },
            label = if (showLabels) "Sub-Category" else "",
            modifier = Modifier.fillMaxWidth(),
            placeholder = "Select Sub-Category",
            enabled = groups.isNotEmpty()
        )

        // --- LEVEL 3: TYPE ---
        val classOptions = classes.map { it.displayName() }
        // Like each level, this looks up its selection only among the current classes, so a stale
        // id left over from another sector shows as empty.
        val selectedClassName = classes.find { it.id == selectedClassId }?.displayName() ?: ""
        RenvavexDropdown(
            options = classOptions,
            selectedOption = selectedClassName,
            onOptionSelected = { name -> classes.find { it.displayName() == name }?.let(onClassSelected) },
            label = if (showLabels) "Type" else "",
            modifier = Modifier.fillMaxWidth(),
            placeholder = "Select Type",
            enabled = classes.isNotEmpty()
        )

        // --- LEVEL 4: PRODUCT GROUP ---
        val itemOptions = items.map { it.displayName() }
        val selectedItemName = items.find { it.id == selectedItemId }?.displayName() ?: ""
        RenvavexDropdown(
            options = itemOptions,
            selectedOption = selectedItemName,
            onOptionSelected = { name -> items.find { it.displayName() == name }?.let(onItemSelected) },
            label = if (showLabels) "Product Group" else "",
            modifier = Modifier.fillMaxWidth(),
            placeholder = "Select Product Group",
            enabled = items.isNotEmpty()
        )

        // --- LEVEL 5: PRODUCT DETAIL (Optional) ---
        if (subItems.isNotEmpty() || selectedSubItemId != null) {
            // This level also stays visible when a detail id is still selected but the list is
            // empty. In that case the dropdown is disabled and shows an empty selection, because
            // the id cannot be found.
            val subItemOptions = subItems.map { it.displayName() }
            val selectedSubName = subItems.find { it.id == selectedSubItemId }?.displayName() ?: ""
            RenvavexDropdown(
                options = subItemOptions,
                selectedOption = selectedSubName,
                onOptionSelected = { name -> subItems.find { it.displayName() == name }?.let(onSubItemSelected) },
                label = if (showLabels) "Product Detail" else "",
                modifier = Modifier.fillMaxWidth(),
                placeholder = "Select Detail",
                enabled = subItems.isNotEmpty()
            )
        }
    }
}

// Label shown for a category in the dropdowns; every level uses the category name
private fun CategoryModel.displayName(isDivision: Boolean = false): String {
    // Since every level compares and displays this value, two categories with the same name cannot
    // be told apart in any dropdown.
    return name
}
