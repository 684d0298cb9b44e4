/*
 * Fills a lazy row with category filter chips: an "All" chip first, then one chip per category,
 * all sharing one selection string. "All" shows as selected while that string is empty and clears
 * it when clicked; each other chip writes its own name.
 */
package com.renvavex.feature_products.ui.components

import androidx.compose.material3.Text
import androidx.compose.material3.FilterChip
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

internal class FilterDialogCategoryRow(

    private val categories: List<String>,

    private val selectedCategory: MutableState<String>

) : (LazyListScope) -> Unit {

    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.item {
            FilterChip(
                selected = selectedCategory.value.isEmpty(),
                onClick = { selectedCategory.value = "" },
                label = { Text("All") }
            )
        }
        // If categories holds the same name twice, both chips show as selected together.
        lazyRow.items(count = categories.size) { index ->
            FilterChip(
                selected = selectedCategory.value == categories[index],
                onClick = { selectedCategory.value = categories[index] },
                label = { Text(categories[index]) }
            )
        }
    }
}
