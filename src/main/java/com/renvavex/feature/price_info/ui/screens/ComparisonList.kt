/*
 * Builds a LazyColumn content block that adds one ComparisonRow per entry of the comparison list.
 */
package com.renvavex.feature.price_info.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import com.renvavex.feature.price_info.ui.viewmodels.PriceComparisonState

/**
 * Returns a lambda instead of emitting items, and it reads state.value only when that lambda runs
 * against a LazyListScope.
 */
private fun ComparisonList(
    state: State<PriceComparisonState>,
    formatPrice: (Double) -> String,
) = { lazyColumn: LazyListScope ->
    val comparisonList = state.value.comparisonList
    lazyColumn.items(comparisonList) { item -> ComparisonRow(item, formatPrice) }
}
