/*
 * Shows a modal bottom sheet where the user edits a draft copy of the current price filter:
 * minimum rating, producer, supplier and COICOP product category. The draft lives in local
 * remembered state seeded from `state.filter`, and it leaves the sheet only when `onApply` is
 * called. Dismissing the sheet drops the draft. Category picking has two parts: each level chosen
 * in the dialog is sent out as a `PriceInfoEvent` through `onEvent`, and on confirm the sheet
 * reads the selected levels back from `state`. `FilterSection` gives every block the same padded,
 * titled column.
 */
package com.renvavex.feature.price_info.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renvavex.core.domain.models.PriceInfoFilter
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoEvent
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoState
import com.renvavex.ui.components.CoicopFilterDialog

/**
 * `onDismiss` is wired only to the sheet's dismiss request (swipe down or tap outside), so closing
 * that way applies nothing. The Apply button calls only `onApply` and never `onDismiss`, so
 * whether the sheet closes after applying is up to the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PriceFilterBottomSheet(
    state: PriceInfoState,
    onEvent: (PriceInfoEvent) -> Unit,
    onDismiss: () -> Unit,
    onApply: (PriceInfoFilter) -> Unit
) {
    val currentFilter = state.filter
    // `skipPartiallyExpanded` makes the sheet open straight to full height instead of first
    // stopping half-open.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // `remember` has no keys, so `state.filter` is copied only on first composition. If
    // `state.filter` changes while the sheet is shown, the draft is not reset.
    var tempFilter by remember {
        mutableStateOf(currentFilter)
    }

    // Keeps the slider position as a Float, separate from the nullable Double in the draft. A null
    // `minRating` starts the slider at 0, and 3.0 starts it at 3f. The two values must be changed
    // together, as both the Clear button and the slider do.
    var minRatingInput by remember { mutableFloatStateOf(tempFilter.minRating?.toFloat() ?: 0f) }

    // Controls whether the COICOP dialog is composed at all; the card and the arrow button set it,
    // and the dialog's dismiss and confirm callbacks clear it.
    var showCoicopDialog by remember { mutableStateOf(false) }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        // Vertical scroll keeps every section and the Apply button reachable when the sheet is
        // taller than the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Refine Market Search",
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold
                )
                // Resets the draft to a default filter and the slider to 0 without applying
                // anything. It sends no event, so the COICOP levels held in `state` keep their
                // selections.
                TextButton(
                    onClick = {
                        tempFilter = PriceInfoFilter()
                        minRatingInput = 0f
                    }
                ) {
                    Text("Clear")
                }
            }

            Divider(
                modifier = Modifier.padding(vertical = 8.dp)
            )
            FilterSection(title = "Minimum Quality Rating") {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Default.Star,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary,
                            modifier = Modifier.size(20.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // A 0 slider reads "Any Rating"; any other value shows its whole part, so
                        // 3f becomes "3+ Stars".
                        Text(
                            text = if (minRatingInput > 0) "${minRatingInput.toInt()}+ Stars" else "Any Rating",
                            style = MaterialTheme.typography.bodyMedium,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                    // The range 0..5 with 4 steps gives six snap points: 0, 1, 2, 3, 4 and 5.
                    // Landing on 0 stores null, which removes the rating condition; landing on 4
                    // stores `minRating = 4.0`.
                    Slider(
                        value = minRatingInput,
                        onValueChange = { newValue ->
                            minRatingInput = newValue
                            tempFilter = tempFilter.copy(minRating = if (newValue > 0) newValue.toDouble() else null)
                        },
                        valueRange = 0f..5f,
                        steps = 4,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
            FilterSection(title = "Producer / Farm") {
                // Blank input, either empty or only spaces, is stored as null so the producer
                // condition is removed. Because a null value reads back as "", text made only of
                // spaces disappears from the field as soon as it is typed.
                OutlinedTextField(
                    value = tempFilter.producerName ?: "",
                    onValueChange = { newValue ->
                        tempFilter = tempFilter.copy(producerName = newValue.ifBlank { null })
                    },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("Search by producer name or ID") },
                    leadingIcon = {
                        Icon(
                            imageVector = Icons.Default.Business,
                            contentDescription = null
                        )
                    },
                    singleLine = true,
                    shape = MaterialTheme.shapes.medium
                )
            }
            FilterSection(title = "Supplier / Logistics Provider") {
                // Uses the same blank-to-null rule as the producer field, applied to `sellerName`.
                OutlinedTextField(
                    value = tempFilter.sellerName ?: "",
                    onValueChange = { newValue ->
                        tempFilter = tempFilter.copy(sellerName = newValue.ifBlank { null })
                    },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("Search by supplier name or ID") },
                    leadingIcon = {
                        Icon(
                            imageVector = Icons.Default.LocalShipping,
                            contentDescription = null
                        )
                    },
                    singleLine = true,
                    shape = MaterialTheme.shapes.medium
                )
            }
            FilterSection(title = "Product Category (COICOP)") {
                // The whole card is clickable and opens the dialog. The border turns the primary
                // colour while a product type is set in the draft.
                OutlinedCard(
                    shape = MaterialTheme.shapes.medium,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { showCoicopDialog = true },
                    border = BorderStroke(
                        1.dp,
                        if (tempFilter.productType != null) MaterialTheme.colorScheme.primary
                        else MaterialTheme.colorScheme.outline
                    )
                ) {
                    Row(
                        modifier = Modifier.padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.weight(1f)
                        ) {
                            Icon(
                                imageVector = Icons.Default.Category,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.primary,
                                modifier = Modifier.size(20.dp)
                            )
                            Spacer(modifier = Modifier.width(12.dp))
                            // Shows the stored product type string exactly as kept, which is the
                            // name of the level chosen in the dialog.
                            Text(
                                text = if (tempFilter.productType != null)
                                    "${tempFilter.productType}"
                                else "Browse Categories",
                                style = MaterialTheme.typography.bodyLarge,
                                fontWeight = FontWeight.Medium
                            )
                        }
                        IconButton(onClick = { showCoicopDialog = true }) {
                            Icon(
                                imageVector = Icons.Default.ArrowForward,
                                contentDescription = "Select Categories",
                                tint = MaterialTheme.colorScheme.primary
                            )
                        }
                    }
                }
            }
            // Arguments are passed by position: five lists of available levels, five ids of the
            // levels selected in `state`, five callbacks that forward each pick to `onEvent`, then
            // the dismiss and confirm callbacks. The order must match the parameter order of
            // `CoicopFilterDialog`.
            if (showCoicopDialog) {
                CoicopFilterDialog(
                    state.availableSectors,
                    state.availableGroups,
                    state.availableClasses,
                    state.availableItems,
                    state.availableSubItems,
                    state.selectedSector?.id,
                    state.selectedGroup?.id,
                    state.selectedClass?.id,
                    state.selectedItem?.id,
                    state.selectedSubItem?.id,
                    { sector -> onEvent(PriceInfoEvent.SectorSelected(sector)) },
                    { group -> onEvent(PriceInfoEvent.GroupSelected(group)) },
                    { categoryClass -> onEvent(PriceInfoEvent.ClassSelected(categoryClass)) },
                    { item -> onEvent(PriceInfoEvent.ItemSelected(item)) },
                    { subItem -> onEvent(PriceInfoEvent.SubItemSelected(subItem)) },
                    { showCoicopDialog = false },
                    {
                        // Keeps the most specific category chosen in the dialog
                        val selected = state.selectedSubItem
                            ?: state.selectedItem
                            ?: state.selectedClass
                            ?: state.selectedGroup
                            ?: state.selectedSector
                        // Replaces any earlier category; the rows are matched by their product
                        // type, so the category's name is kept. With no level selected the
                        // category filter is cleared.
                        tempFilter = tempFilter.copy(productType = selected?.name)
                        // Closes the dialog only after the draft has been updated, so the card
                        // recomposes showing the new category.
                        showCoicopDialog = false
                    }
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            // Hands the draft over as it stands, including fields that are null because they were
            // cleared or never set.
            Button(
                onClick = { onApply(tempFilter) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .height(56.dp),
                shape = MaterialTheme.shapes.large
            ) {
                // The explicit `fontSize` overrides the size from `titleMedium`, so the label uses
                // the `labelLarge` size while keeping the other text attributes of `titleMedium`.
                Text(
                    text = "Apply Filters",
                    fontWeight = FontWeight.ExtraBold,
                    style = MaterialTheme.typography.titleMedium,
                    fontSize = MaterialTheme.typography.labelLarge.fontSize
                )
            }
        }
    }
}

/**
 * Lays out a section title above its content. The 20dp horizontal padding lines sections up with
 * the header row and the Apply button.
 */
@Composable
private fun FilterSection(title: String, content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.primary
        )
        // The content is emitted inside this column, so `spacedBy(8.dp)` separates it from the
        // title and also spaces any several top-level children it emits.
        content()
    }
}
