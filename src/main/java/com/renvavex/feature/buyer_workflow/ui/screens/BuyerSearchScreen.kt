/*
 * A Compose screen for product search that collects the view model's state flow and draws a search
 * field with suggestions, a row of filter chips, an AI-matching switch, the result list and two
 * dialogs. Query, filters, loading and subscription-dialog visibility live in the view model and
 * change only through BuyerSearchEvent values passed to onEvent. Menu flags and the draft price
 * text are local remembered state. Navigation leaves the screen through the callback parameters.
 * ProductCard draws one result with its cart and live buttons.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.domain.models.NotificationFrequency
import com.renvavex.core.domain.models.NotificationSchedule
import com.renvavex.core.domain.models.Product
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.SortOption

/**
 * One shared no-op lambda, so ProductCard gets the same instance on every recomposition, both as
 * the card click and as the default onJoinLive.
 */
private val productCardEmptyAction: () -> Unit = {}

/**
 * Product search for buyers: query with suggestions, category, sort, price, video and recent
 * filters, add to cart, and a subscription to the current search.
 */
@Composable
fun BuyerSearchScreen(
    onSearchAction: (String) -> Unit,
    onProfileClick: () -> Unit,
    onDatesClick: () -> Unit,
    onDiscoverClick: () -> Unit,
    onVoiceSearchClick: () -> Unit,
    onMessagesClick: (String) -> Unit,
    viewModel: BuyerSearchViewModel = hiltViewModel()
) {
    // Every read of uiState.value inside a composable subscribes that scope, so a new state from
    // the view model recomposes exactly the parts that read it.
    val uiState = viewModel.uiState.collectAsState()
    // Menu and dialog flags are remembered only in composition, so they survive recomposition but
    // are not saved across configuration changes.
    val isCategoryMenuExpanded = remember { mutableStateOf(false) }
    val isSortMenuExpanded = remember { mutableStateOf(false) }
    val showPriceDialog = remember { mutableStateOf(false) }
    // Draft price bounds are kept as raw text so the dialog can hold partial input; they reach the
    // view model only through the Apply click.
    val tempMinPrice = remember { mutableStateOf("") }
    val tempMaxPrice = remember { mutableStateOf("") }
    // Category names come from the results, so the menu offers what can actually be found.
    val categories = listOf("All Categories") + uiState.value.searchResults.map { it.category }.distinct()

    // The Messages action passes the current query text, so the receiver sees what was typed even
    // if no search has run.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Search Products") },
                navigationIcon = { IconButton(onClick = onDiscoverClick) { Icon(Icons.Default.Home, "Discover") } },
                actions = {
                    IconButton(onClick = onVoiceSearchClick) { Icon(Icons.Default.Mic, "Voice Search") }
                    IconButton(onClick = { onMessagesClick(uiState.value.searchQuery) }) { Icon(Icons.Default.Notifications, "Messages") }
                    IconButton(onClick = ToggleSubscriptionDialogAction(viewModel)) { Icon(Icons.Default.Lock, "Subscription") }
                    IconButton(onClick = onProfileClick) { Icon(Icons.Default.Person, "Profile") }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Suggestion expansion is view-model state, so onExpandedChange only sends an event,
            // and the menu opens or closes once the new state comes back.
            ExposedDropdownMenuBox(
                expanded = uiState.value.isSuggestionsExpanded,
                onExpandedChange = { viewModel.onEvent(BuyerSearchEvent.SuggestionsExpandedChanged(it)) },
                content = { SearchField(uiState, viewModel).invoke(this) }
            )
            // Horizontal scrolling keeps all five chips reachable when they are wider than the
            // screen.
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Box anchors the dropdown to its chip, so the menu opens under it.
                Box {
                    // A null category counts as unselected and is labelled "All Categories", the
                    // same text as the menu's first entry.
                    FilterChip(
                        selected = uiState.value.selectedCategory != null,
                        onClick = ExpandCategoryMenu(isCategoryMenuExpanded),
                        label = { Text(uiState.value.selectedCategory ?: "All Categories") }
                    )
                    DropdownMenu(
                        expanded = isCategoryMenuExpanded.value,
                        onDismissRequest = { isCategoryMenuExpanded.value = false },
                        content = { CategoryDropdownContent(categories, viewModel, isCategoryMenuExpanded).invoke(this) }
                    )
                }
                Box {
                    // The chip shows as selected for any sort other than DEFAULT and labels itself
                    // with the enum name, for example "Sort: DEFAULT".
                    FilterChip(
                        selected = uiState.value.sortOption != SortOption.DEFAULT,
                        onClick = ExpandSortMenu(isSortMenuExpanded),
                        label = { Text("Sort: ${uiState.value.sortOption.name}") }
                    )
                    DropdownMenu(
                        expanded = isSortMenuExpanded.value,
                        onDismissRequest = CollapseSortMenu(isSortMenuExpanded)
                    ) {
                        // Every SortOption entry is listed in declaration order. Choosing one
                        // sends ChangeSort and then collapses the menu locally.
                        SortOption.entries.forEach { option ->
                            DropdownMenuItem(
                                text = { Text(option.name) },
                                onClick = {
                                    viewModel.onEvent(BuyerSearchEvent.ChangeSort(option))
                                    isSortMenuExpanded.value = false
                                }
                            )
                        }
                    }
                }
                // Either bound counts as an active filter, so a minimum alone with a null maximum
                // still highlights the chip.
                FilterChip(
                    selected = uiState.value.minPrice != null || uiState.value.maxPrice != null,
                    onClick = OpenPriceDialog(uiState, tempMinPrice, tempMaxPrice, showPriceDialog),
                    label = { PriceRangeLabel(uiState).invoke() }
                )
                // The chip's selected state mirrors the view model's hasVideo flag; the click
                // callback is built from the view model and the current state.
                FilterChip(
                    selected = uiState.value.hasVideo,
                    onClick = ToggleVideoFilterClick(viewModel, uiState),
                    label = { Text("With video") }
                )
                // This works the same way as the video chip, driven by the recentOnly flag.
                FilterChip(
                    selected = uiState.value.recentOnly,
                    onClick = ToggleRecentFilterClick(viewModel, uiState),
                    label = { Text("Recent") }
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The switch shows the view model's value, so a toggle appears only after
                // SetAiMatchingEnabled has updated the state.
                Switch(
                    checked = uiState.value.useAiMatching,
                    onCheckedChange = { viewModel.onEvent(BuyerSearchEvent.SetAiMatchingEnabled(it)) }
                )
                Text("AI matching")
                // "More filters" hands the current query text to the caller instead of sending an
                // event.
                TextButton(onClick = { onSearchAction(uiState.value.searchQuery) }) {
                    Icon(Icons.Default.Tune, contentDescription = null)
                    Text("More filters")
                }
                // "Saved filters" calls onDatesClick with no arguments.
                TextButton(onClick = onDatesClick) { Text("Saved filters") }
            }
            // The spinner sits above the list, not in place of it, so results already loaded stay
            // visible while loading.
            if (uiState.value.isLoading) {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The empty message appears only when loading has finished with no results, so it
                // does not flash during a search.
                if (!uiState.value.isLoading && uiState.value.searchResults.isEmpty()) {
                    item { Text("No products found.") }
                }
                // Each card gets a no-op click and an add-to-cart callback built for its own
                // product.
                items(uiState.value.searchResults) { product ->
                    ProductCard(product, productCardEmptyAction, AddToCartClick(viewModel, product))
                }
            }
        }
    }

    // The price dialog is drawn outside the Scaffold over the whole screen, and only the local
    // showPriceDialog flag controls it.
    if (showPriceDialog.value) {
        AlertDialog(
            onDismissRequest = { showPriceDialog.value = false },
            title = { Text("Price Range") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // These fields edit only the draft strings; the view model sees nothing until
                    // Apply is pressed.
                    OutlinedTextField(value = tempMinPrice.value, onValueChange = SetTempMinPrice(tempMinPrice), label = { Text("Min price") })
                    OutlinedTextField(value = tempMaxPrice.value, onValueChange = SetTempMaxPrice(tempMaxPrice), label = { Text("Max price") })
                }
            },
            confirmButton = { Button(onClick = ApplyPriceFilterClick(viewModel, tempMinPrice, tempMaxPrice, showPriceDialog)) { Text("Apply") } },
            dismissButton = { TextButton(onClick = ClearPriceFilterClick(viewModel, showPriceDialog)) { Text("Clear") } }
        )
    }

    // Unlike the price dialog, this dialog's visibility is view-model state, so dismissing it has
    // to go through ToggleSubscriptionDialog(false).
    if (uiState.value.isSubscriptionDialogVisible) {
        AlertDialog(
            onDismissRequest = { viewModel.onEvent(BuyerSearchEvent.ToggleSubscriptionDialog(false)) },
            title = { Text("Subscribe to this search") },
            text = {
                Column {
                    // A blank or whitespace-only query, for example "  ", is shown as "Any".
                    Text("Get notified when new products match \"${uiState.value.searchQuery.ifBlank { "Any" }}\".")
                    // Three frequencies are offered as buttons. Each sends SubscribeToSearch with
                    // a NotificationSchedule built from that frequency alone, and the click does
                    // not itself hide the dialog.
                    listOf(NotificationFrequency.INSTANT, NotificationFrequency.DAILY, NotificationFrequency.WEEKLY).forEach { frequency ->
                        TextButton(onClick = { viewModel.onEvent(BuyerSearchEvent.SubscribeToSearch(NotificationSchedule(frequency = frequency))) }) {
                            Text(frequency.name)
                        }
                    }
                }
            },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { viewModel.onEvent(BuyerSearchEvent.ToggleSubscriptionDialog(false)) }) { Text("Cancel") } }
        )
    }
}

/**
 * A search result: name, price, seller, and the add-to-cart action.
 */
@Composable
internal fun ProductCard(
    product: Product,
    onClick: () -> Unit,
    onAddToCart: () -> Unit,
    onJoinLive: () -> Unit = productCardEmptyAction
) {
    // The whole card is clickable through onClick, apart from its buttons.
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(product.name, style = MaterialTheme.typography.titleSmall)
            // The price is shown in the fixed form "<price> ETB / <unit>", using the values'
            // string forms as they are.
            Text("${product.price} ETB / ${product.unit}")
            // The seller line is left out entirely when sellerName is null.
            product.sellerName?.let { Text("Seller: $it", style = MaterialTheme.typography.bodySmall) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onAddToCart) { Text("Add to cart") }
                // "Join live" appears only for live products. From the search screen it calls the
                // default no-op.
                if (product.isLive) {
                    OutlinedButton(onClick = onJoinLive) { Text("Join live") }
                }
            }
        }
    }
}
