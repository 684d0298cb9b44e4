/*
 * Parts of the category subscription screen that read CategorySubscriptionUiState and send
 * CategorySubscriptionEvent to CategorySubscriptionViewModel. The state's navigationStack is the
 * current path through category levels. The title shows its last entry, Back sends NavigateUp
 * while it is non-empty, and a tapped item sends NavigateDown for that item. Switches and the
 * Subscribe button raise ToggleCategory with the category's id, its name and the wanted
 * subscription flag.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvavex.core.domain.models.CategoryModel
import com.renvavex.feature.search.ui.viewmodels.CategoryItemState
import com.renvavex.feature.search.ui.viewmodels.CategorySubscriptionEvent
import com.renvavex.feature.search.ui.viewmodels.CategorySubscriptionUiState
import com.renvavex.feature.search.ui.viewmodels.CategorySubscriptionViewModel

@Composable
internal fun CategoryTopBarTitle(category: String, uiState: CategorySubscriptionUiState) {
    // A passed category name takes priority. Otherwise the title is the name of the deepest opened
    // level, and at the top level it is the fixed text.
    Text(category.ifEmpty { uiState.navigationStack.lastOrNull()?.name ?: "Category Subscriptions" })
}

/**
 * Back climbs one category level while inside a category, and leaves the screen at the top.
 */
@Composable
internal fun CategoryTopBarActions(
    onBack: () -> Unit,
    viewModel: CategorySubscriptionViewModel,
    uiState: CategorySubscriptionUiState
) {
    // The choice uses the uiState passed in at this composition.
    IconButton(onClick = {
        if (uiState.navigationStack.isNotEmpty()) viewModel.onEvent(CategorySubscriptionEvent.NavigateUp) else onBack()
    }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }
}

@Composable
internal fun CategoryBottomBarActions(onSetAdvancedPreferences: () -> Unit) {
    TextButton(onClick = onSetAdvancedPreferences) { Text("Set Advanced Preferences") }
}

/**
 * The passed category with a button that subscribes to it.
 */
@Composable
internal fun SelectedCategoryDetails(category: String, viewModel: CategorySubscriptionViewModel) {
    // Collects the view model's state itself instead of taking it as a parameter, then looks the
    // category up by exact name. Subscribe stays disabled until a category with that name is
    // present.
    val uiState by viewModel.getUiState().collectAsState()
    val item = uiState.categories.find { it.name == category }
    Column(modifier = Modifier.padding(16.dp)) {
        Text("Subscribe to $category to receive its notifications.")
        Button(
            onClick = { item?.let { viewModel.onEvent(CategorySubscriptionEvent.ToggleCategory(it.id, it.name, true)) } },
            enabled = item != null
        ) { Text("Subscribe") }
    }
}

/**
 * This is a LazyListScope extension, not a composable. It wraps uiState in a new, unremembered
 * MutableState on each call and applies the content lambda from categorySubscriptionListContent to
 * this scope.
 */
internal fun androidx.compose.foundation.lazy.LazyListScope.CategoryList(
    category: String,
    uiState: CategorySubscriptionUiState,
    viewModel: CategorySubscriptionViewModel
) {
    categorySubscriptionListContent(category, androidx.compose.runtime.mutableStateOf(uiState), viewModel)(this)
}

@Composable
internal fun LazyItemScope.CategoryFeaturedItem(item: CategoryItemState, viewModel: CategorySubscriptionViewModel) {
    ListItem(
        headlineContent = { CategoryItemHeadline(item) },
        trailingContent = { CategoryItemTrailing(item, viewModel) }
    )
}

@Composable
internal fun CategoryItemHeadline(item: CategoryItemState) {
    Text(item.name)
}

@Composable
internal fun CategoryItemTrailing(item: CategoryItemState, viewModel: CategorySubscriptionViewModel) {
    // The switch shows the state's isSubscribed, so it flips only after the view model updates
    // that state.
    Switch(
        checked = item.isSubscribed,
        onCheckedChange = { viewModel.onEvent(CategorySubscriptionEvent.ToggleCategory(item.id, item.name, it)) }
    )
}

/**
 * Opens the tapped category's children.
 */
internal class CategoryItemClickAction(
    private val viewModel: CategorySubscriptionViewModel,
    private val item: CategoryItemState
) : () -> Unit {
    override fun invoke() {
        // The CategoryModel is rebuilt from just the item's id and an "en" name, so any other
        // fields take their defaults.
        viewModel.onEvent(CategorySubscriptionEvent.NavigateDown(CategoryModel(id = item.id, names = mapOf("en" to item.name))))
    }
}
