/*
 * Renders saved search filters from the view model's state, picking one of three views: a spinner,
 * an empty-state message, or a lazy list of cards. Each card's criteria text is built here from
 * the filter's nullable fields. Apply passes the whole filter to the caller, while delete sends an
 * event with the filter id to the model. The screen never removes a card itself; the list is
 * redrawn from whatever state the model emits next. The preview shows fixed text and does not call
 * the screen.
 */
package com.renvavex.feature.buyer_workflow.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.domain.models.SearchFilter
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSavedFiltersEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSavedFiltersViewModel

/**
 * Displays saved search filters and allows applying or deleting them.
 *
 * Top bar shows a title and a back button. While loading, a progress indicator appears.
 * Each saved filter card shows description of its criteria (query, category, price range, location) and buttons to apply or remove it.
 *
 * In preview, shows a dummy text (no real data).
 *
 * @param onBack Callback to navigate back.
 * @param onApplyFilter Callback when a saved filter is chosen, to re-run search with that filter.
 * @param model Injected ViewModel managing saved filters (load, delete).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SavedFiltersScreen(
    onBack: () -> Unit,
    onApplyFilter: (SearchFilter) -> Unit,
    model: BuyerSavedFiltersViewModel = hiltViewModel()
) {
    // collectAsState subscribes to the model's state flow and recomposes this screen on every
    // emission; the delegate reads the latest value.
    val uiState by model.uiState.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Saved Searches") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, contentDescription = "Back") }
                }
            )
        }
    ) { padding ->
        Box(Modifier.padding(padding)) {
            // Branch order matters: loading is checked first, so the spinner replaces the list
            // even when filters are already present, and the empty message appears only once
            // loading is false.
            when {
                uiState.isLoading -> {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                }
                uiState.filters.isEmpty() -> {
                    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("No saved searches yet.", style = MaterialTheme.typography.bodyLarge)
                        Text("Save your frequent searches from Advanced Search.", style = MaterialTheme.typography.bodyMedium)
                    }
                }
                else -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize().padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        item { Text("Saved Searches", style = MaterialTheme.typography.titleLarge) }
                        // Items are addressed by index with no stable key, so after a deletion the
                        // later cards shift up and their fallback names renumber.
                        items(uiState.filters.size) { idx ->
                            val filter = uiState.filters[idx]
                            // Build a description of the filter
                            val descriptionBuilder = StringBuilder()
                            // Blank or null query and category are skipped; each appended part
                            // ends with ", " so parts can be chained.
                            filter.query?.takeIf { it.isNotBlank() }?.let { descriptionBuilder.append("Query: ${filter.query}, ") }
                            filter.category?.takeIf { it.isNotBlank() }?.let { descriptionBuilder.append("Category: ${filter.category}, ") }
                            // The price part appears if either bound is set, e.g. min 100 and max
                            // 500 give "Price: >100 <500 , ", and only min 100 gives "Price: >100
                            // , ".
                            if (filter.minPrice != null || filter.maxPrice != null) {
                                descriptionBuilder.append("Price: ")
                                filter.minPrice?.let { descriptionBuilder.append(">${it} ") }
                                filter.maxPrice?.let { descriptionBuilder.append("<${it} ") }
                                descriptionBuilder.append(", ")
                            }
                            // Location is appended last and without a trailing separator.
                            filter.region?.takeIf { it.isNotBlank() }?.let { descriptionBuilder.append("Location: ${filter.region}") }
                            // Only the trailing separator is stripped, e.g. "Query: shoes, "
                            // becomes "Query: shoes"; separators between parts stay.
                            val descriptionText = descriptionBuilder.toString().trimEnd().trimEnd(',')
                            // A filter without a usable query is named by its 1-based position,
                            // e.g. the third item becomes "Filter 3".
                            val displayName = filter.query?.takeIf { it.isNotBlank() } ?: "Filter ${idx + 1}"
                            // A filter with no query, category, price or region gets the text "No
                            // specific criteria" instead of an empty line.
                            SavedFilterItem(
                                name = displayName,
                                criteria = if (descriptionText.isBlank()) "No specific criteria" else descriptionText,
                                onApply = { onApplyFilter(filter) },
                                onDelete = { model.onEvent(BuyerSavedFiltersEvent.DeleteFilter(filter.id)) }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Stateless card: the name and a delete icon share the top row, the criteria text sits below, and
 * a full-width Apply button closes the card; both clicks are forwarded unchanged to the caller's
 * lambdas.
 */
@Composable
fun SavedFilterItem(name: String, criteria: String, onApply: () -> Unit, onDelete: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text(name, style = MaterialTheme.typography.titleMedium)
                // Deletion fires immediately on tap, with no confirmation step in this card.
                IconButton(onClick = onDelete) { Icon(Icons.Default.Delete, contentDescription = "Delete") }
            }
            Text(criteria, style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(8.dp))
            Button(onClick = onApply, modifier = Modifier.fillMaxWidth()) {
                Text("Apply")
            }
        }
    }
}

/**
 * Renders only a fixed text, so no view model has to be injected for the preview.
 */
@Preview(showBackground = true, name = "Saved Filters Screen Preview")
@Composable
fun SavedFiltersScreenPreview() {
    // Preview static content (no dynamic data)
    Text("Saved Filters Preview")
}
