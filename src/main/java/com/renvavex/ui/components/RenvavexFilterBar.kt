/*
 * Draws a horizontally scrolling bar of filter chips and owns the two dialogs that edit them. The
 * filter values and sort order come in as parameters and go back out only through the callbacks,
 * so the caller owns them. The bar itself keeps only two flags that say which dialog is open. The
 * category, price and location chips all open one shared filter dialog. That dialog copies the
 * current values into its own editable state and reports them all together on Apply, after turning
 * blank text and unparseable prices into null. The sort dialog reports a choice as soon as an
 * option is tapped, then closes.
 */
package com.renvavex.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.renvavex.core.domain.enums.SortOption

/**
 * RenvavexFilterBar - horizontal row of filter chips (category, price, location, sort,
 * negotiable, delivery and clear) with dialogs for editing the filters and the sort order.
 */
@Composable
fun RenvavexFilterBar(
    selectedCategory: String?,
    minPrice: Double?,
    maxPrice: Double?,
    selectedSort: SortOption,
    categories: List<String>,
    selectedLocation: String? = null,
    onCategorySelected: (String?) -> Unit,
    onPriceRangeChanged: (Double?, Double?) -> Unit,
    onSortChanged: (SortOption) -> Unit,
    onLocationChanged: (String?) -> Unit = {},
    onlyNegotiable: Boolean = false,
    onlyWithDelivery: Boolean = false,
    onNegotiableChanged: (Boolean) -> Unit = {},
    onDeliveryChanged: (Boolean) -> Unit = {},
    onClearFilters: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One flag serves the category, price and location chips, so tapping any of the three opens
    // the same dialog with all fields.
    var showFilterDialog by remember { mutableStateOf(false) }
    // The MutableState object is kept so it can be handed to SortChipItem, which gets the state
    // itself rather than a callback. The delegate on the next line reads and writes that same
    // object, so a write from either side changes what the check before GenericSortMenuDialog
    // sees.
    val showSortMenuState = remember { mutableStateOf(false) }
    var showSortMenu by showSortMenuState

    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        item {
            CategoryChip(
                category = selectedCategory,
                onClick = { showFilterDialog = true }
            )
        }

        item {
            PriceChip(
                minPrice = minPrice,
                maxPrice = maxPrice,
                onClick = { showFilterDialog = true }
            )
        }

        item {
            LocationChip(
                location = selectedLocation,
                onClick = { showFilterDialog = true }
            )
        }

        item {
            SortChipItem(
                selectedSort = selectedSort,
                showSortMenu = showSortMenuState
            )
        }

        item {
            NegotiableChip(
                onlyNegotiable = onlyNegotiable,
                onNegotiableChanged = onNegotiableChanged
            )
        }

        item {
            DeliveryChip(
                onlyWithDelivery = onlyWithDelivery,
                onDeliveryChanged = onDeliveryChanged
            )
        }

        // The clear chip appears only when at least one filter is set. Sort order is not counted,
        // so a non-default sort alone does not show it, while onlyNegotiable = true with
        // everything else null does.
        if (selectedCategory != null || minPrice != null || maxPrice != null || selectedLocation != null || onlyNegotiable || onlyWithDelivery) {
            item {
                ClearFiltersButton(onClearFilters = onClearFilters)
            }
        }
    }

    // The dialog is composed after the LazyRow, not inside it. Its edit fields are remembered
    // inside GenericFilterDialog, so closing and reopening it seeds them again from the current
    // parameters.
    if (showFilterDialog) {
        // Prices go into the text fields through Double.toString, so a minimum of 100.0 shows as
        // "100.0" and a null shows as an empty field.
        GenericFilterDialog(
            selectedCategory = selectedCategory,
            minPriceStr = minPrice?.toString() ?: "",
            maxPriceStr = maxPrice?.toString() ?: "",
            categories = categories,
            selectedLocation = selectedLocation,
            onDismiss = { showFilterDialog = false },
            onApply = { category, min, max, location ->
                onCategorySelected(category)
                onPriceRangeChanged(min, max)
                onLocationChanged(location)
                showFilterDialog = false
            }
        )
    }

    // Picking an option calls onSortChanged before clearing the flag, so the dialog is still open
    // during that call.
    if (showSortMenu) {
        GenericSortMenuDialog(
            currentSort = selectedSort,
            onDismiss = { showSortMenu = false },
            onSortSelected = { sort ->
                onSortChanged(sort)
                showSortMenu = false
            }
        )
    }
}

/**
 * Edits a category, a price range and a location as a draft, and sends the draft out only when
 * Apply is pressed. Cancel and outside dismissal drop the draft without calling onApply.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun GenericFilterDialog(
    selectedCategory: String?,
    minPriceStr: String,
    maxPriceStr: String,
    categories: List<String>,
    selectedLocation: String?,
    onDismiss: () -> Unit,
    onApply: (String?, Double?, Double?, String?) -> Unit
) {
    // The four fields use remember without keys, so they are seeded once per showing. If the
    // parameters change while the dialog is open, the fields keep the user's edits.
    var category by remember { mutableStateOf(selectedCategory) }
    var minPrice by remember { mutableStateOf(minPriceStr) }
    var maxPrice by remember { mutableStateOf(maxPriceStr) }
    var location by remember { mutableStateOf(selectedLocation ?: "") }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { FilterTitle() },
        text = {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text(
                    "Category",
                    style = MaterialTheme.typography.labelMedium
                )
                // Only the dropdown's expansion depends on this flag. Tapping the anchor toggles
                // it, and choosing an item or dismissing the menu closes it.
                var expanded by remember { mutableStateOf(false) }
                ExposedDropdownMenuBox(
                    expanded = expanded,
                    onExpandedChange = { expanded = !expanded }
                ) {
                    // The field is read-only and its onValueChange ignores input, so category
                    // changes only through the menu items below. A null category shows as empty
                    // text.
                    OutlinedTextField(
                        value = category ?: "",
                        onValueChange = {},
                        readOnly = true,
                        modifier = Modifier
                            .menuAnchor()
                            .fillMaxWidth()
                    )
                    ExposedDropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false }
                    ) {
                        // The menu lists exactly the given categories, with no entry for "none".
                        // Once a category is chosen here, a later choice replaces it. A blank
                        // category is still turned into null on Apply.
                        categories.forEach { item ->
                            DropdownMenuItem(
                                text = { Text(item.capitalize()) },
                                onClick = {
                                    category = item
                                    expanded = false
                                }
                            )
                        }
                    }
                }

                Text(
                    "Price Range",
                    style = MaterialTheme.typography.labelMedium
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    OutlinedTextField(
                        value = minPrice,
                        onValueChange = { minPrice = it },
                        modifier = Modifier.weight(1f),
                        label = { MinPriceLabel() },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                    )
                    OutlinedTextField(
                        value = maxPrice,
                        onValueChange = { maxPrice = it },
                        modifier = Modifier.weight(1f),
                        label = { MaxPriceLabel() },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                    )
                }

                Text(
                    "Location",
                    style = MaterialTheme.typography.labelMedium
                )
                // Location is free text. On Apply, whitespace-only or empty text is reported as
                // null, and any other text is passed through untrimmed.
                OutlinedTextField(
                    value = location,
                    onValueChange = { location = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("e.g. Baku, Azerbaijan", style = MaterialTheme.typography.bodySmall) },
                    leadingIcon = { Icon(Icons.Default.LocationOn, contentDescription = null) }
                )
            }
        },
        confirmButton = {
            TextButton(onClick = {
                onApply(
                    category?.ifBlank { null },
                    minPrice.toDoubleOrNull(),
                    maxPrice.toDoubleOrNull(),
                    location.ifBlank { null }
                )
            }) {
                ApplyLabel()
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { CancelLabel() }
        }
    )
}

/**
 * Keeps no state of its own. The radio marks come from currentSort, and the only button just
 * dismisses, since a selection is already reported when an option is tapped.
 */
@Composable
private fun GenericSortMenuDialog(
    currentSort: SortOption,
    onDismiss: () -> Unit,
    onSortSelected: (SortOption) -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { SortTitle() },
        text = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The six options appear in this fixed order. Each row compares its own option
                // with currentSort, so exactly one radio is marked when currentSort is one of
                // these six.
                SortOptionItem("Relevance", SortOption.RELEVANCE, currentSort, onSortSelected)
                SortOptionItem("Newest First", SortOption.DATE_DESC, currentSort, onSortSelected)
                SortOptionItem("Price: Low to High", SortOption.PRICE_ASC, currentSort, onSortSelected)
                SortOptionItem("Price: High to Low", SortOption.PRICE_DESC, currentSort, onSortSelected)
                SortOptionItem("Rating: High to Low", SortOption.RATING_DESC, currentSort, onSortSelected)
                SortOptionItem("Distance: Closest First", SortOption.DISTANCE_ASC, currentSort, onSortSelected)
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { SortDismissLabel() }
        }
    )
}

/**
 * Both the whole row and the radio button call onSelected with the same option, so tapping either
 * one gives the same result.
 */
@Composable
private fun SortOptionItem(
    label: String,
    option: SortOption,
    currentSort: SortOption,
    onSelected: (SortOption) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelected(option) }
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = currentSort == option,
            onClick = { onSelected(option) }
        )
        // Keeps an 8 dp gap between the radio and the label.
        Spacer(modifier = Modifier.width(8.dp))
        Text(label)
    }
}

/**
 * Upper-cases only a first character that is lower-case. "phones" becomes "Phones", while "TV",
 * "4k" and "" come back unchanged. It is private, so it is used only for labels in this file.
 */
private fun String.capitalize(): String = replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
