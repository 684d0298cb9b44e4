/*
 * Draws an advanced search page from the state of an AdvancedSearchViewModel. The screen collects
 * its uiState and sends AdvancedSearchEvent values to it for initialization, saving the filter,
 * exporting and the payment dialog. It lays the results out in a single LazyColumn. Three card
 * composables turn a Product, a BuyerRequirement or a PriceInfo into a clickable row, and the
 * product and requirement cards build a comma-separated place string from whichever of region,
 * zone, woreda and kebele are non-blank. The payment dialog is composed after the Scaffold and
 * appears only while showPaymentConfirmation is true.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.domain.models.BuyerRequirement
import com.renvavex.core.domain.models.PriceInfo
import com.renvavex.core.domain.models.Product
import com.renvavex.feature.search.ui.viewmodels.AdvancedSearchEvent
import com.renvavex.feature.search.ui.viewmodels.AdvancedSearchViewModel

/**
 * Search screen with filters, optional buyer requirements, products and price information in one
 * scrolling list. The post-requirement button appears only when userType is exactly "BUYER", and
 * the buyer requirements only for suppliers and service providers, who are the ones searched for
 * them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdvancedSearchScreen(
    userType: String,
    onBack: () -> Unit,
    onProductClick: (String) -> Unit,
    onRequirementClick: (String) -> Unit,
    onManageSubscriptions: () -> Unit = {},
    onPostRequirement: () -> Unit = {},
    filterId: String? = null,
    viewModel: AdvancedSearchViewModel = hiltViewModel()
) {
    // collectAsState subscribes to the view model's state, so a change to any field read below
    // (loading, results, error, export flags) recomposes this screen.
    val uiState by viewModel.uiState.collectAsState()
    // remember keeps one SnackbarHostState across recompositions; a new instance on each pass
    // would lose a snackbar that is already showing.
    val snackbarHostState = remember { SnackbarHostState() }

    // Handle Save Success Notification
    LaunchedEffect(uiState.isFilterSaved) {
        // The effect restarts only when isFilterSaved changes value, so a second save while the
        // flag is still true shows no new snackbar unless the flag returns to false in between;
        // this check skips the restart caused by the change to false.
        if (uiState.isFilterSaved) {
            // showSnackbar suspends until the snackbar goes away; if isFilterSaved changes first,
            // the effect's coroutine is cancelled and the snackbar is dismissed with it.
            snackbarHostState.showSnackbar("Search filter saved successfully!")
        }
    }

    // Keyed on both arguments, so Initialize is sent on first composition and again whenever
    // userType or filterId changes, but not on ordinary recompositions with the same values.
    LaunchedEffect(userType, filterId) {
        viewModel.onEvent(AdvancedSearchEvent.Initialize(userType, filterId))
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Find Products and Needs") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
                    }
                },
                actions = {
                    // Save Filter Button
                    IconButton(
                        onClick = {
                            viewModel.onEvent(AdvancedSearchEvent.SaveCurrentFilter)
                        },
                        enabled = !uiState.isLoading
                    ) {
                        // During loading the button is disabled and a small spinner replaces the
                        // bell icon, so the save event cannot be sent again until loading ends.
                        if (uiState.isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(20.dp),
                                strokeWidth = 2.dp
                            )
                        } else {
                            Icon(
                                Icons.Default.NotificationsActive,
                                contentDescription = "Save Filter",
                                tint = MaterialTheme.colorScheme.primary
                            )
                        }
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 16.dp),
            contentPadding = PaddingValues(bottom = 16.dp)
        ) {

            // 1. SUBSCRIPTION BUTTON
            item {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Button(onClick = onManageSubscriptions) {
                        Icon(Icons.Default.NotificationsActive, null)
                        Spacer(modifier = Modifier.width(8.dp))
                        Text("Manage My Subscriptions")
                    }
                }
            }

            // 2. POST REQUIREMENT BUTTON (Buyers Only)
            if (userType == "BUYER") {
                // The userType check above is an exact, case-sensitive string comparison, so
                // "buyer" or "Buyer" gets no post button.
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Button(
                            onClick = onPostRequirement,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.tertiary
                            )
                        ) {
                            Icon(Icons.Default.Send, null)
                            Spacer(modifier = Modifier.width(8.dp))
                            Text("Post New Requirement")
                        }
                    }
                }
            }

            // 3. FILTERS SECTION
            item { Text("Filters", style = MaterialTheme.typography.titleMedium) }
            item {
                // The form receives the whole uiState as initialState and reports its changes
                // through the same onEvent path that the screen's own buttons use.
                AdvancedSearchForm(
                    userType = userType,
                    initialState = uiState,
                    onEvent = { viewModel.onEvent(it) }
                )
            }

            // 4. BUYER REQUIREMENTS SECTION
            if (userType == "SUPPLIER" || userType == "OTHER_SERVICE_PROVIDER") {
                // The spacer and the heading form a single list item, so they always scroll
                // together.
                item {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text("Buyer Requirements", style = MaterialTheme.typography.titleMedium)
                }
                // One card per requirement; an empty list leaves only the heading. A tap passes
                // the requirement's id to the caller.
                items(uiState.searchResultsRequirements) { requirement ->
                    RequirementResultItem(
                        requirement = requirement,
                        onClick = { onRequirementClick(requirement.id) })
                }
            }

            // 5. PRODUCTS SECTION
            item {
                Spacer(modifier = Modifier.height(8.dp))
                Text("Products", style = MaterialTheme.typography.titleMedium)
            }
            // Unlike requirements, products and price information are listed for every userType.
            items(uiState.searchResultsProducts) { product ->
                ProductResultItem(product, onClick = { onProductClick(product.id) })
            }

            // 6. PRICE INFORMATION SECTION
            item {
                Spacer(modifier = Modifier.height(8.dp))
                Text("Price Information", style = MaterialTheme.typography.titleMedium)
            }
            items(uiState.searchResultsPriceInfo) { priceInfo ->
                PriceInfoResultItem(priceInfo) {
                }
            }

            // The loading spinner is the last item after the price entries, so with long result
            // lists it is visible only when the list is scrolled that far.
            if (uiState.isLoading) {
                item { CircularProgressIndicator() }
            }

            // 7. EXPORT (paid)
            item {
                // While isExporting is true the button is disabled and its label changes, which
                // blocks repeated ExportResults events during an export.
                Button(
                    onClick = { viewModel.onEvent(AdvancedSearchEvent.ExportResults) },
                    enabled = !uiState.isExporting,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
                ) { Text(if (uiState.isExporting) "Exporting..." else "Export Results") }
            }
            // Error and success messages each add an item only when non-null, and both can appear
            // at the same time.
            uiState.error?.let { error ->
                item { Text(error, color = MaterialTheme.colorScheme.error) }
            }
            uiState.successMessage?.let { message ->
                item { Text(message, color = MaterialTheme.colorScheme.primary) }
            }
        }
    }

    if (uiState.showPaymentConfirmation) {
        // Dismissing by back press or an outside tap sends CancelPayment, the same event as the
        // Cancel button. The cost text inserts totalCost's string form before "ETB".
        AlertDialog(
            onDismissRequest = { viewModel.onEvent(AdvancedSearchEvent.CancelPayment) },
            title = { Text("Export Results") },
            text = { Text("Exporting these results costs ${uiState.totalCost} ETB.") },
            confirmButton = {
                TextButton(onClick = { viewModel.onEvent(AdvancedSearchEvent.ConfirmPaymentAndExport) }) { Text("Pay and Export") }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.onEvent(AdvancedSearchEvent.CancelPayment) }) { Text("Cancel") }
            }
        )
    }
}

/**
 * A whole-card click target showing the name, the price with its currency, and a location line.
 */
@Composable
fun ProductResultItem(product: Product, onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clickable(onClick = onClick)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(product.name, style = MaterialTheme.typography.titleMedium)
            // Price and currency are joined by a single space with no number formatting; for
            // example, price 250 and currency ETB show as "250 ETB".
            Text(
                "${product.price} ${product.currency}",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.primary
            )

            // Joins the non-blank location parts with commas
            val locationDisplay = buildString {
                // The isNotEmpty checks stop a leading comma when earlier parts are missing; for
                // example, region "A", blank zone, woreda "5" and kebele "02" give "A, Woreda 5,
                // Kebele 02", while a zone "Z" alone gives "Z".
                if (!product.region.isNullOrBlank()) append(product.region)
                if (!product.zone.isNullOrBlank()) {
                    if (isNotEmpty()) append(", ")
                    append(product.zone)
                }
                if (!product.woreda.isNullOrBlank()) {
                    if (isNotEmpty()) append(", ")
                    append("Woreda ${product.woreda}")
                }
                if (!product.kebele.isNullOrBlank()) {
                    if (isNotEmpty()) append(", ")
                    append("Kebele ${product.kebele}")
                }
            }

            // If all four parts are null or blank, the string is empty and this Text is still
            // composed with no fallback.
            Text(text = locationDisplay, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Same layout idea as the product card, but with secondaryContainer colouring, a "Wanted:" title
 * and a shorter location form.
 */
@Composable
fun RequirementResultItem(
    requirement: BuyerRequirement,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clickable(onClick = onClick),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer
        )
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "Wanted: ${requirement.productName}",
                style = MaterialTheme.typography.titleMedium
            )
            // A null specification shows "No details"; longer text is cut off at two lines.
            Text(
                text = requirement.specifications ?: "No details",
                style = MaterialTheme.typography.bodySmall,
                maxLines = 2
            )
            // SpaceBetween places the quantity at the left edge and the location at the right edge
            // of the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Qty: ${requirement.quantity}",
                    style = MaterialTheme.typography.labelSmall
                )
                // Short location from the non-blank parts; falls back to the delivery place
                val locationDisplay = buildString {
                    if (!requirement.region.isNullOrBlank()) append(requirement.region)
                    if (!requirement.zone.isNullOrBlank()) {
                        if (isNotEmpty()) append(", ")
                        append(requirement.zone)
                    }
                    if (!requirement.woreda.isNullOrBlank()) {
                        if (isNotEmpty()) append(", ")
                        // Woreda and kebele use the short W and K prefixes; for example, region
                        // "R", woreda "3" and kebele "7" give "R, W3, K7".
                        append("W${requirement.woreda}")
                    }
                    if (!requirement.kebele.isNullOrBlank()) {
                        if (isNotEmpty()) append(", ")
                        append("K${requirement.kebele}")
                    }
                }
                // ifBlank falls back only when no part was appended; with all four parts null or
                // blank, deliveryPlace is shown instead.
                Text(
                    text = locationDisplay.ifBlank { requirement.deliveryPlace },
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

/**
 * Shows the product name, price with currency, location and product type as labelled values;
 * location is printed as a single value rather than assembled from parts.
 */
@Composable
fun PriceInfoResultItem(priceInfo: PriceInfo, onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clickable(onClick = onClick)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = priceInfo.productName, style = MaterialTheme.typography.titleMedium)
            Text(
                "${priceInfo.price} ${priceInfo.currency}",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.primary
            )
            Text("Location: ${priceInfo.location}", style = MaterialTheme.typography.bodySmall)
            Text("Type: ${priceInfo.productType}", style = MaterialTheme.typography.bodySmall)
        }
    }
}
