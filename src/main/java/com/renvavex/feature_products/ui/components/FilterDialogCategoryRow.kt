package com.renvavex.feature_products.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/**
 * Header goes first, so it shows even when categories is empty; the items follow in list order.
 */
internal class FilterDialogCategoryRow(

    private val categories: List<String>,

    private val selectedCategory: MutableState<String>

) : (LazyListScope) -> Unit {

    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.item(content = filterDialogCategoryHeader(selectedCategory))
        lazyRow.items(count = categories.size, itemContent =
            filterDialogCategoryItem(categories, selectedCategory)
        )
    }
}
