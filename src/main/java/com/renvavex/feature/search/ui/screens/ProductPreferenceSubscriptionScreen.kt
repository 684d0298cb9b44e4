/*
 * Renders a product preference form whose fields all mirror the view model's state, and each edit
 * is sent back as a ProductPreferenceEvent so the view model decides the new value. Typing a
 * product name can fill a list of search results, and tapping one reports that product back. The
 * button sends Submit, and once the returned state reports success, an effect either opens payment
 * or leaves the screen. Nothing here holds form data of its own, so every visible value comes from
 * the collected uiState.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.search.ui.viewmodels.ProductPreferenceEvent
import com.renvavex.feature.search.ui.viewmodels.ProductPreferenceViewModel
import com.renvavex.ui.components.PrimaryButton

/**
 * onNavigateToPayment gets the notification limit and a buyer id, in that order, and the view
 * model defaults to the one Hilt provides for this navigation entry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductPreferenceSubscriptionScreen(
    onBack: () -> Unit,
    onNavigateToPayment: (Int, String) -> Unit,
    viewModel: ProductPreferenceViewModel = hiltViewModel()
) {
    // Collecting as state recomposes the screen on every emission, and the delegate always reads
    // the latest value.
    val uiState by viewModel.uiState.collectAsState()
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()

    // Keyed on both flags, so the effect runs again only when one of them changes and not on other
    // state updates. For example, isSuccess turning true while requirePayment is true navigates to
    // payment once.
    LaunchedEffect(uiState.isSuccess, uiState.requirePayment) {
        if (uiState.isSuccess) {
            if (uiState.requirePayment) {
                // When the session has no user id, an empty string is passed instead of null.
                val buyerId = UserSession.userId ?: ""
                // The chosen limit is handed on so the payment step can charge for it.
                onNavigateToPayment(uiState.notificationLimit, buyerId)
            } else {
                // A successful save that needs no payment just leaves the screen.
                onBack()
            }
        }
    }

    // The scaffold padding is applied first so content clears the top bar, then scrolling, then
    // the inner 16dp margin.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Product Preference") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                "Set your preferences for a specific product to receive targeted notifications and match with suppliers.",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )

            // --- Product Search Section ---
            Column {
                // The field shows uiState.productName, so typed text only appears once the view
                // model writes it back.
                OutlinedTextField(
                    value = uiState.productName,
                    onValueChange = { viewModel.onEvent(ProductPreferenceEvent.ProductNameChanged(it)) },
                    label = { Text("Product Name") },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    leadingIcon = { Icon(Icons.Default.Search, null) }
                )

                // Shown under the field while a search is running.
                if (uiState.isSearching) {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                }

                // The card appears only when there are results, and its 200dp height cap gives the
                // LazyColumn a bounded height, which Compose requires inside a vertically
                // scrolling parent.
                if (uiState.searchResults.isNotEmpty()) {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 200.dp),
                        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                    ) {
                        LazyColumn {
                            // A missing Amharic name shows the fallback text. Tapping a row only
                            // reports the product, and whether the list then closes depends on the
                            // state that comes back.
                            items(uiState.searchResults) { product ->
                                ListItem(
                                    headlineContent = { Text(product.name) },
                                    supportingContent = { Text(product.names["am"] ?: "No Description") },
                                    modifier = Modifier.clickable { viewModel.onEvent(ProductPreferenceEvent.CategoryChanged(product.name)) }
                                )
                                // A divider follows every row, the last one included.
                                HorizontalDivider()
                            }
                        }
                    }
                }
            }

            HorizontalDivider()

            // --- Delivery Details ---
            Text("Delivery Details", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)

            // The placeholder is only a hint, so the value stays empty until the user types.
            OutlinedTextField(
                value = uiState.deliveryPlace,
                onValueChange = { viewModel.onEvent(ProductPreferenceEvent.DeliveryPlaceChanged(it)) },
                label = { Text("Delivery Place") },
                placeholder = { Text("Main Gate") },
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = { Icon(Icons.Default.LocationOn, null) }
            )

            // Delivery time is free text, not a parsed duration.
            OutlinedTextField(
                value = uiState.deliveryTime,
                onValueChange = { viewModel.onEvent(ProductPreferenceEvent.DeliveryTimeChanged(it)) },
                label = { Text("Delivery Time") },
                placeholder = { Text("3 days") },
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = { Icon(Icons.Default.AccessTime, null) }
            )

            HorizontalDivider()

            // --- Terms & Notifications ---
            Text("Terms & Notifications", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)

            // The payment term is also free text, forwarded unchanged through the event.
            OutlinedTextField(
                value = uiState.paymentTerm,
                onValueChange = { viewModel.onEvent(ProductPreferenceEvent.PaymentTermChanged(it)) },
                label = { Text("Payment Term") },
                placeholder = { Text("50% upon delivery") },
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = { Icon(Icons.Default.Payment, null) }
            )

            // Extra gap on top of the column's 16dp spacing to set off the credits block.
            Spacer(modifier = Modifier.height(8.dp))

            Text(
                "Purchase notification credits to receive alerts for matching products.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )

            // Text that does not parse as an Int becomes 0, so clearing the field or entering an
            // overflowing value like 99999999999 sets the limit to 0 and the field then shows 0. A
            // leading minus parses, so -3 is sent as -3.
            OutlinedTextField(
                value = uiState.notificationLimit.toString(),
                onValueChange = {
                    val newVal = it.toIntOrNull() ?: 0
                    viewModel.onEvent(ProductPreferenceEvent.NotificationLimitChanged(newVal))
                },
                label = { Text("Notification Credits (One-Time)") },
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = { Icon(Icons.Default.ShoppingCart, null) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )

            // Only positive limits show a cost, so zero and negative values hide this line.
            if (uiState.notificationLimit > 0) {
                // Five per credit, computed as a Double, so 12 credits gives 60.0, shown as 60.00
                // by the two-decimal format using the device's default locale.
                val cost = uiState.notificationLimit * 5.0
                Text(
                    text = "Estimated Cost: ETB ${String.format("%.2f", cost)}",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelLarge
                )
            }

            // The error line appears only while the state carries a message.
            uiState.error?.let {
                Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The label follows the limit, but both cases send the same Submit event, and whether
            // payment follows is decided by requirePayment in the returned state. isLoading lets
            // the button show progress during the save.
            PrimaryButton(
                text = if (uiState.notificationLimit > 0) "Subscribe & Pay" else "Save Preferences",
                onClick = { viewModel.onEvent(ProductPreferenceEvent.Submit) },
                modifier = Modifier.fillMaxWidth(),
                isLoading = uiState.isLoading
            )
        }
    }
}
