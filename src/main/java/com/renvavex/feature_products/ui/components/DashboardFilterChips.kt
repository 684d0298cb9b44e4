/*
 * Builds the chips and radio rows of the product dashboard's filter bar. Each specific chip
 * delegates to the local FilterChip, which wraps the Material 3 chip with an 18 dp leading icon.
 * The chips therefore differ only in how they derive the selected flag and the label. The category
 * list adds its chips straight into a lazy list.
 */
package com.renvavex.feature_products.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.renvavex.core.domain.models.ProductSortOption
import androidx.compose.material3.FilterChip as M3FilterChip

/** A chip of the dashboard filter bar, shown selected while its filter is set. */
@Composable
fun FilterChip(
    active: Boolean,
    label: String,
    icon: ImageVector,
    onClick: () -> Unit
) {
    // The Material 3 chip is imported under another name because this file declares its own
    // FilterChip, which would otherwise shadow it.
    M3FilterChip(
        selected = active,
        onClick = onClick,
        label = { Text(label) },
        leadingIcon = { Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp)) }
    )
}

/** Shows the chosen category, or "Category" when none is. */
@Composable
fun CategoryChip(category: String?, onClick: () -> Unit) {
    // A null category both clears the selected look and falls back to the "Category" label; any
    // non-null name shows as selected under that name.
    FilterChip(active = category != null, label = category ?: "Category", icon = Icons.Default.Category, onClick = onClick)
}

@Composable
fun LocationChip(isActive: Boolean, label: String, onClick: () -> Unit) {
    FilterChip(active = isActive, label = label, icon = Icons.Default.LocationOn, onClick = onClick)
}

@Composable
fun UserTypeChip(isActive: Boolean, label: String, onClick: () -> Unit) {
    FilterChip(active = isActive, label = label, icon = Icons.Default.People, onClick = onClick)
}

/** Shows the current sort option. */
@Composable
fun SortChip(sortOption: ProductSortOption?, onClick: () -> Unit) {
    // DATE_DESC counts as no sorting, so the chip is unselected for it and for null. Its label
    // still shows the constant's name, while null shows "Sort".
    FilterChip(
        active = sortOption != null && sortOption != ProductSortOption.DATE_DESC,
        label = sortOption?.name ?: "Sort",
        icon = Icons.Default.Sort,
        onClick = onClick
    )
}

@Composable
fun ClearFiltersChip(onClick: () -> Unit) {
    AssistChip(
        onClick = onClick,
        label = { Text("Clear") },
        leadingIcon = { Icon(Icons.Default.Clear, contentDescription = null, modifier = Modifier.size(18.dp)) }
    )
}

/** One radio row of the location dialog; the whole row is clickable. */
@Composable
fun LocationRadioRow(label: String, selected: Boolean, onClick: () -> Unit) {
    // The row and the radio button both take onClick, so a tap on the row or on the button itself
    // fires it once.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = onClick)
        Spacer(Modifier.width(8.dp))
        Text(label)
    }
}

/** Adds an "All" chip and one chip per category; "All" selects no category. */
fun LazyListScope.categoryChips(
    categories: List<String>,
    selectedCategory: String?,
    onSelect: (String?) -> Unit
) {
    // "All" is selected only while no category is chosen, and tapping it passes null to clear the
    // choice.
    item {
        M3FilterChip(selected = selectedCategory == null, onClick = { onSelect(null) }, label = { Text("All") })
    }
    // Categories are added without keys and compared by equality, so a name listed twice yields
    // two chips that are selected together.
    items(categories) { category ->
        M3FilterChip(selected = selectedCategory == category, onClick = { onSelect(category) }, label = { Text(category) })
    }
}
