/*
 * Draws a service search screen entirely from the view model's uiState and sends every user action
 * back to it as a ServiceSearchEvent. The query field, the category chips, the sort chips and the
 * Clear button each emit one event, and the screen then redraws whatever query, selection, sort
 * order and results the state holds. An error text sits above the results. While isLoading is true
 * a loading indicator replaces the result list, and otherwise each service is listed as a card
 * whose tap passes the service id to onServiceClick.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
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
import com.renvavex.core.domain.enums.SortOption
import com.renvavex.feature.service_provider.ui.viewmodels.ServiceSearchEvent
import com.renvavex.feature.service_provider.ui.viewmodels.ServiceSearchViewModel
import com.renvavex.ui.components.LoadingIndicator

/** Search services by text, category and price order; a result opens its details. */
@Composable
fun ServiceSearchScreen(
    onBack: () -> Unit,
    onServiceClick: (String) -> Unit,
    viewModel: ServiceSearchViewModel = hiltViewModel()
) {
    // collectAsState recomposes the screen on each new state the flow emits, so every widget below
    // reflects the latest snapshot and holds no copy of its own.
    val uiState by viewModel.uiState.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Find Services") },
                navigationIcon = { BackIconContent(onBack).invoke() }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The field shows uiState.query, not local text, so each keystroke only appears once
            // the view model has put it back into the state.
            OutlinedTextField(
                value = uiState.query,
                onValueChange = { viewModel.onEvent(ServiceSearchEvent.QueryChanged(it)) },
                placeholder = { Text("Search services") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
            )
            // The category row and the sort row each call rememberScrollState, so each keeps its
            // own horizontal scroll position across recompositions.
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The "All" chip is selected exactly when no category is chosen, and tapping it
                // sends a null category.
                FilterChip(
                    selected = uiState.selectedCategory == null,
                    onClick = { viewModel.onEvent(ServiceSearchEvent.CategorySelected(null)) },
                    label = { Text("All") }
                )
                // Selection is matched on category.name, so categories are identified by their
                // name, and the event carries the name rather than the category object.
                uiState.categories.forEach { category ->
                    FilterChip(
                        selected = uiState.selectedCategory == category.name,
                        onClick = { viewModel.onEvent(ServiceSearchEvent.CategorySelected(category.name)) },
                        label = { Text(category.name) }
                    )
                }
            }
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The order of these pairs is the order of the chips, and only the chip whose
                // option equals uiState.sortBy is drawn as selected.
                listOf(
                    SortOption.RELEVANCE to "Relevance",
                    SortOption.PRICE_ASC to "Cheapest",
                    SortOption.PRICE_DESC to "Most expensive",
                    SortOption.RATING_DESC to "Top rated",
                    SortOption.DATE_DESC to "Newest"
                ).forEach { (option, label) ->
                    FilterChip(
                        selected = uiState.sortBy == option,
                        onClick = { viewModel.onEvent(ServiceSearchEvent.SortChanged(option)) },
                        label = { Text(label) }
                    )
                }
                TextButton(onClick = { viewModel.onEvent(ServiceSearchEvent.ClearFilters) }) { Text("Clear") }
            }
            // The error is shown whether or not a load is running, so a message can sit above the
            // spinner or above stale results.
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp)) }
            if (uiState.isLoading) {
                LoadingIndicator()
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // An empty list still builds the LazyColumn, with this single placeholder
                    // item, and the items call below then adds nothing.
                    if (uiState.services.isEmpty()) {
                        item { Text("No services found") }
                    }
                    // Service ids are used as item keys, so they must be unique within the list,
                    // because LazyColumn rejects duplicate keys.
                    items(uiState.services, key = { it.id }) { service ->
                        Card(modifier = Modifier.fillMaxWidth(), onClick = { onServiceClick(service.id) }) {
                            Column(modifier = Modifier.padding(12.dp)) {
                                Text(service.name, style = MaterialTheme.typography.titleMedium)
                                // When providerName is null the raw providerId is shown in its
                                // place.
                                Text("${service.providerName ?: service.providerId} · ${service.region}", style = MaterialTheme.typography.bodySmall)
                                // The price is formatted with two decimals in the default locale,
                                // so a price of 12.5 in currency "ETB" reads "12.50 ETB / hour".
                                Text("%.2f %s / hour".format(service.price, service.currency))
                            }
                        }
                    }
                }
            }
        }
    }
}
