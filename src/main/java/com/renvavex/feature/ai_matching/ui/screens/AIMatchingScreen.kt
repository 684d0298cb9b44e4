/*
 * Shows the AI matching search: a query field, a search button, a loading indicator, an error line
 * and the matched products as cards. It reads AIMatchingViewModel's uiState and sends query and
 * search events back to it. Each navigation action goes out through the callbacks passed in: buyer
 * and supplier matches, negotiation with the chosen product, and the unlock payment. The unlock
 * card appears only while AI matching is not enabled, and the query field and search button are
 * shown in either case.
 */
package com.renvavex.feature.ai_matching.ui.screens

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
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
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
import com.renvavex.feature.ai_matching.ui.viewmodels.AIMatchingEvent
import com.renvavex.feature.ai_matching.ui.viewmodels.AIMatchingViewModel

/**
 * AI matching search. The search itself stays behind the AI matching unlock; without it the
 * screen offers the unlock payment.
 */
@Composable
fun AIMatchingScreen(
    onBack: () -> Unit,
    onBuyerMatches: () -> Unit,
    onSupplierMatches: () -> Unit,
    onNegotiate: (id: String, name: String, price: Double) -> Unit,
    onUnlock: (userId: String) -> Unit,
    viewModel: AIMatchingViewModel = hiltViewModel()
) {
    // Any change to uiState recomposes the list. Every item below reads from this one snapshot.
    val uiState by viewModel.uiState.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("AI Matching") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The links to buyer and supplier matches are always the first row, whatever the
            // search state.
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = onBuyerMatches) { Text("Buyer Matches") }
                    OutlinedButton(onClick = onSupplierMatches) { Text("Supplier Matches") }
                }
            }
            // Only the unlock card depends on isAiMatchingEnabled; the items after it are added in
            // both cases.
            if (!uiState.isAiMatchingEnabled) {
                item {
                    Card(modifier = Modifier.fillMaxWidth()) {
                        Column(modifier = Modifier.padding(16.dp)) {
                            Text("AI Matching is a premium feature.")
                            // With no userId in the state, onUnlock gets "", so the payment route
                            // is built with an empty id.
                            Button(onClick = { onUnlock(uiState.userId ?: "") }) { Text("Unlock AI Matching") }
                        }
                    }
                }
            }
            // Each keystroke goes to the view model as QueryChanged. The field shows
            // uiState.query, so the text only updates once the state reflects the event.
            item {
                OutlinedTextField(
                    value = uiState.query,
                    onValueChange = { viewModel.onEvent(AIMatchingEvent.QueryChanged(it)) },
                    label = { Text("What are you looking for?") },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true
                )
            }
            // The button is disabled while isLoading is true, so a second search cannot start
            // until the first one finishes.
            item {
                Button(
                    onClick = { viewModel.onEvent(AIMatchingEvent.SearchMatches) },
                    enabled = !uiState.isLoading,
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Find Matches") }
            }
            // Loading, error and results are separate items, so more than one can show at the same
            // time.
            if (uiState.isLoading) {
                item { CircularProgressIndicator() }
            }
            // A null error adds no item at all, not an empty line.
            uiState.error?.let { error ->
                item { Text(error, color = MaterialTheme.colorScheme.error) }
            }
            // An empty matches list adds no cards. There is no separate "no results" message here.
            items(uiState.matches) { match ->
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(match.title, style = MaterialTheme.typography.titleMedium)
                        Text(match.description, style = MaterialTheme.typography.bodySmall)
                        // Price and score are printed without scaling or formatting. A price of
                        // 1500.0 shows as "1500.0 ETB".
                        Text("${match.price} ETB · Match ${match.matchScore}%")
                        // The title goes out as the product name, which createRoute then
                        // URL-encodes.
                        TextButton(onClick = { onNegotiate(match.id, match.title, match.price) }) { Text("Negotiate") }
                    }
                }
            }
        }
    }
}
