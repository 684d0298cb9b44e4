/*
 * Three filter chips and a set of fixed text labels. Each chip shows its current value as its
 * label, falls back to a generic word when the value is null, and passes taps straight to onClick.
 * The chips take LazyItemScope as receiver, so they can only be called from inside a lazy list
 * item.
 */
package com.renvavex.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// The chips and dialog texts of RenvavexFilterBar. A chip is shown selected while its filter is set.

@Composable
internal fun LazyItemScope.CategoryChip(category: String?, onClick: () -> Unit) {
    // Only null counts as unset here; any non-null category becomes both the label and the
    // selected state.
    FilterChip(
        selected = category != null,
        onClick = onClick,
        label = { Text(category ?: "Category") },
        leadingIcon = { Icon(Icons.Default.Category, contentDescription = null) },
    )
}

@Composable
internal fun LazyItemScope.PriceChip(minPrice: Double?, maxPrice: Double?, onClick: () -> Unit) {
    // The bounds print as whole numbers via toLong, which drops the fraction. For example,
    // minPrice 100.9 with maxPrice 250.2 gives "100 - 250", and maxPrice 80.5 alone gives "Up to
    // 80".
    val label = when {
        minPrice != null && maxPrice != null -> "${minPrice.toLong()} - ${maxPrice.toLong()}"
        minPrice != null -> "From ${minPrice.toLong()}"
        maxPrice != null -> "Up to ${maxPrice.toLong()}"
        else -> "Price"
    }
    // The chip is selected when either bound is set, which matches the first three label branches.
    FilterChip(
        selected = minPrice != null || maxPrice != null,
        onClick = onClick,
        label = { Text(label) },
        leadingIcon = { Icon(Icons.Default.Payments, contentDescription = null) },
    )
}

@Composable
internal fun LazyItemScope.LocationChip(location: String?, onClick: () -> Unit) {
    FilterChip(
        selected = location != null,
        onClick = onClick,
        label = { Text(location ?: "Location") },
        leadingIcon = { Icon(Icons.Default.LocationOn, contentDescription = null) },
    )
}

/**
 * These are literal English strings with no resource lookup, so they do not follow the device
 * language.
 */
@Composable
internal fun FilterTitle() {
    Text("Filters")
}

@Composable
internal fun MinPriceLabel() {
    Text("Min Price")
}

@Composable
internal fun MaxPriceLabel() {
    Text("Max Price")
}

@Composable
internal fun ApplyLabel() {
    Text("Apply")
}

@Composable
internal fun CancelLabel() {
    Text("Cancel")
}

@Composable
internal fun SortTitle() {
    Text("Sort By")
}

@Composable
internal fun SortDismissLabel() {
    Text("Close")
}
