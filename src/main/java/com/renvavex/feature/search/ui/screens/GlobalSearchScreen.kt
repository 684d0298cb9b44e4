/*
 * Renders a product search screen from one state flow of GlobalSearchViewModel, and sends every
 * user action back to it as a GlobalSearchEvent through viewModel.onEvent. These actions are
 * typing, clearing, the filter chips, picking a category level, searching and adding to the cart.
 * The screen keeps no search state of its own, so each change reaches the view model first and
 * comes back as a new uiState that redraws the lazy list. The list holds the query field, the
 * filters and the search button, then the loading, error and result sections. The category picker
 * is an AlertDialog drawn outside the Scaffold while showCategoryDialog is true, and categoryLevel
 * fills it one level at a time.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.domain.models.CategoryModel
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchEvent
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchViewModel

/**
 * Searches products (and, for suppliers and service providers, buyer requirements) across the
 * marketplace; a product can be added to the notification cart.
 */
@Composable
fun GlobalSearchScreen(
    onBack: () -> Unit,
    onProductClick: (Product) -> Unit,
    onNavigateToCart: () -> Unit,
    onAdvancedSearch: () -> Unit,
    viewModel: GlobalSearchViewModel = hiltViewModel()
) {
    // The `by` delegate calls getValue on the State at each read, so the click lambdas below see
    // the value current at click time, not the value from when they were built.
    val uiState by viewModel.uiState.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Search") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                },
                actions = {
                    if (uiState.userType == UserType.BUYER) {
                        // The cart shortcut appears only for UserType.BUYER; every other user type
                        // gets the advanced-search action alone.
                        IconButton(onClick = onNavigateToCart) { Icon(Icons.Default.ShoppingCart, "Notification Cart") }
                    }
                    IconButton(onClick = onAdvancedSearch) { Icon(Icons.Default.FilterList, "Advanced Search") }
                }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 16.dp)
        ) {
            // The field shows uiState.searchQuery rather than local text, so a keystroke only
            // appears once the view model has stored the QueryChanged value.
            item {
                OutlinedTextField(
                    value = uiState.searchQuery,
                    onValueChange = { viewModel.onEvent(GlobalSearchEvent.QueryChanged(it)) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Search products") },
                    singleLine = true,
                    trailingIcon = {
                        if (uiState.searchQuery.isNotEmpty()) {
                            // The clear action exists only while the query is non-empty;
                            // ClearSearch leaves any reset of results or filters to the view
                            // model.
                            IconButton(onClick = { viewModel.onEvent(GlobalSearchEvent.ClearSearch) }) {
                                Icon(Icons.Default.Clear, "Clear")
                            }
                        }
                    }
                )
            }
            item {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // This button only opens the dialog; the category choices themselves are sent
                    // as each level is tapped in the dialog below.
                    OutlinedButton(onClick = { viewModel.onEvent(GlobalSearchEvent.OpenCategoryDialog) }) { Text("Category") }
                    // Each chip sends the negation of the current flag, so with onlyNegotiable
                    // false a tap sends NegotiableToggled(true), and the chip turns selected when
                    // the state comes back.
                    FilterChip(
                        selected = uiState.onlyNegotiable,
                        onClick = { viewModel.onEvent(GlobalSearchEvent.NegotiableToggled(!uiState.onlyNegotiable)) },
                        label = { Text("Negotiable") }
                    )
                    FilterChip(
                        selected = uiState.onlyWithDelivery,
                        onClick = { viewModel.onEvent(GlobalSearchEvent.DeliveryToggled(!uiState.onlyWithDelivery)) },
                        label = { Text("Delivery") }
                    )
                }
            }
            item {
                // The search button sends Search without arguments, so the query and filters it
                // uses are those already held in the view model state.
                Button(onClick = { viewModel.onEvent(GlobalSearchEvent.Search) }, modifier = Modifier.fillMaxWidth()) {
                    Text("Search")
                }
            }
            // The spinner is a separate list item, and the result sections below do not check
            // isLoading, so results still in state stay visible under it.
            if (uiState.isLoading) {
                item { CircularProgressIndicator(modifier = Modifier.padding(16.dp)) }
            }
            // The error text is added only while uiState.error is non-null.
            uiState.error?.let { error ->
                item { Text(error, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(vertical = 8.dp)) }
            }
            // The header and its rows are added only for a non-empty list, so an empty result adds
            // no "Products" heading.
            if (uiState.productResults.isNotEmpty()) {
                item { Text("Products", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(vertical = 8.dp)) }
                // Each card gets two callbacks: tapping the row goes to onProductClick, and its
                // button sends AddToCart for that same product.
                items(uiState.productResults) { product ->
                    ProductResultCard(
                        product,
                        { onProductClick(product) },
                        { viewModel.onEvent(GlobalSearchEvent.AddToCart(product)) }
                    )
                }
            }
            // The requirements section follows the same rule as products: no header unless the
            // list has entries; which users receive them is decided in the view model.
            if (uiState.requirementResults.isNotEmpty()) {
                item { Text("Buyer Requirements", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(vertical = 8.dp)) }
                items(uiState.requirementResults) { requirement ->
                    RequirementResultItem(requirement = requirement, onClick = {})
                }
            }
        }
    }

    // The dismiss request and the Apply button both send CloseCategoryDialog, so there is no
    // separate apply step, and each level tap has already reached the view model.
    if (uiState.showCategoryDialog) {
        AlertDialog(
            onDismissRequest = { viewModel.onEvent(GlobalSearchEvent.CloseCategoryDialog) },
            title = { Text("Category") },
            text = {
                LazyColumn {
                    // Levels are listed from Sector through Item; a level whose available list is
                    // still empty adds nothing, so deeper levels appear only once the state fills
                    // them.
                    categoryLevel("Sector", uiState.availableSectors, uiState.selectedSectorId) {
                        viewModel.onEvent(GlobalSearchEvent.SectorChanged(it))
                    }
                    categoryLevel("Group", uiState.availableGroups, uiState.selectedGroupId) {
                        viewModel.onEvent(GlobalSearchEvent.GroupChanged(it))
                    }
                    categoryLevel("Class", uiState.availableClasses, uiState.selectedClassId) {
                        viewModel.onEvent(GlobalSearchEvent.ClassChanged(it))
                    }
                    categoryLevel("Item", uiState.availableItems, uiState.selectedItemId) {
                        viewModel.onEvent(GlobalSearchEvent.ItemChanged(it))
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = { viewModel.onEvent(GlobalSearchEvent.CloseCategoryDialog) }) { Text("Apply") }
            }
        )
    }
}

/**
 * Adds a caption item and then one clickable text row per category to the enclosing lazy list. The
 * selected row is marked by comparing ids, so a null selectedId marks none; for example, with
 * selectedId "b" and categories a and b, only b shows the "✓ " prefix. A tap passes only the
 * category id to onSelect.
 */
private fun androidx.compose.foundation.lazy.LazyListScope.categoryLevel(
    title: String,
    categories: List<CategoryModel>,
    selectedId: String?,
    onSelect: (String) -> Unit
) {
    // The early return keeps an empty level from adding an orphan caption.
    if (categories.isEmpty()) return
    item { Text(title, style = MaterialTheme.typography.labelLarge, modifier = Modifier.padding(top = 8.dp)) }
    items(categories) { category ->
        Text(
            text = (if (category.id == selectedId) "✓ " else "") + category.name,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onSelect(category.id) }
                .padding(vertical = 6.dp)
        )
    }
}

/**
 * A product row with an add-to-notification-cart action.
 */
@Composable
internal fun ProductResultCard(product: Product, onClick: () -> Unit, onAddToCart: () -> Unit) {
    // The add-to-cart button sits under the product row in the same column, and it calls
    // onAddToCart on its own, separate from the row's onClick.
    Column {
        ProductResultItem(product, onClick)
        TextButton(onClick = onAddToCart) { Text("Add to Notification Cart") }
    }
}

/**
 * The current value of the screen state, as the screen's click actions read it.
 */
internal fun globalSearchUiState(uiState: androidx.compose.runtime.State<com.renvavex.feature.search.ui.viewmodels.GlobalSearchState>) =
    uiState.value
