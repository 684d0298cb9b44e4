/*
 * Shows a sort chip in a lazy list item. Its label and highlight are derived from the current
 * SortOption. A tap only flips a shared menu-visibility flag that the caller owns and reads, and
 * the chip itself never changes the sort option.
 */
package com.renvavex.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.renvavex.core.domain.enums.SortOption

@Composable
internal fun LazyItemScope.SortChipItem(
    selectedSort: SortOption,
    showSortMenu: MutableState<Boolean>,
) {
    // The default orderings do not mark the chip as selected
    val isActive = selectedSort != SortOption.DATE_DESC && selectedSort != SortOption.RELEVANCE
    // For example, PRICE_ASC gives a highlighted chip with the ascending label, while RELEVANCE
    // gives a plain chip labelled newest first.
    FilterChip(
        selected = isActive,
        onClick = remember {
            {
                // The remember has no keys, so the lambda keeps the first MutableState passed in,
                // and the caller must keep supplying that same object.
                showSortMenu.value = !showSortMenu.value
            }
        },
        label = {
            Text(
                text = when (selectedSort) {
                    // Only three options get their own text. Every other option falls through to
                    // newest first, including DATE_DESC and RELEVANCE.
                    SortOption.PRICE_ASC -> "Предложения ↑"
                    SortOption.PRICE_DESC -> "Предложения ↓"
                    SortOption.DATE_ASC -> "Самые старые"
                    else -> "Сначала новые"
                },
            )
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Sort,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.secondary,
            )
        },
        colors = FilterChipDefaults.filterChipColors(
            selectedContainerColor = MaterialTheme.colorScheme.secondaryContainer,
            selectedLabelColor = MaterialTheme.colorScheme.onSecondaryContainer,
        ),
    )
}
