/*
 * Builds the rows of a lazy category subscription list as a function object that a lazy list can
 * run on its scope. Each run reads the current categories from the UI state and adds the selected
 * category first, if it has a name and is found. It then adds one row with a divider for every
 * other category. Rows with children become clickable through an action built from the view model.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.renvavex.feature.search.ui.viewmodels.CategorySubscriptionUiState
import com.renvavex.feature.search.ui.viewmodels.CategorySubscriptionViewModel

private class CategorySubscriptionListContent(
    private val category: String,
    private val uiState: State<CategorySubscriptionUiState>,
    private val viewModel: CategorySubscriptionViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The state is read when invoke runs, so each run of the list content uses the latest
        // categories.
        val categories = uiState.value.categories
        // Every entry with a matching name is dropped here, while only the first match is featured
        // below.
        val items = categories.filter { it.name != category }
        // The current category, if present, is shown above the other categories
        if (category.isNotEmpty()) {
            categories.find { it.name == category }?.let { categoryItem ->
                scope.item { CategoryFeaturedItem(categoryItem, viewModel) }
            }
        }
        scope.items(items) { categoryItem ->
            ListItem(
                headlineContent = { CategoryItemHeadline(categoryItem) },
                modifier = if (categoryItem.hasChildren) {
                    Modifier.clickable(onClick = CategoryItemClickAction(viewModel, categoryItem))
                } else {
                    Modifier
                },
                trailingContent = { CategoryItemTrailing(categoryItem, viewModel) }
            )
            // A divider follows every row, including the last.
            HorizontalDivider()
        }
    }
}

/**
 * Returns the private class under its function type, so callers only see a LazyListScope lambda.
 */
internal fun categorySubscriptionListContent(
    category: String,
    uiState: State<CategorySubscriptionUiState>,
    viewModel: CategorySubscriptionViewModel
): (LazyListScope) -> Unit = CategorySubscriptionListContent(category, uiState, viewModel)
