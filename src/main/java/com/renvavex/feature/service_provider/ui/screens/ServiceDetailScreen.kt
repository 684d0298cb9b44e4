/*
 * Shows one service and lets the user book it, order it with the wallet, or contact its provider.
 * An effect loads the service whenever serviceId changes, and the screen then draws the view
 * model's state. The state is either a spinner or error while no service is present, or a
 * scrolling column with portfolio, details, period buttons, quantity stepper, total, commission
 * checkbox and actions. Click handlers come from helper builders that take the view model and the
 * State object, and the view model keeps the period, quantity, total and booking flags.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.service_provider.ui.viewmodels.BookingPeriod
import com.renvavex.feature.service_provider.ui.viewmodels.ServiceDetailEvent
import com.renvavex.feature.service_provider.ui.viewmodels.ServiceDetailViewModel
import com.renvavex.ui.components.LoadingIndicator

/**
 * A service's details: book it by the hour, day, month or year, order it, or contact its provider.
 */
@Composable
fun ServiceDetailScreen(
    serviceId: String,
    onBack: () -> Unit,
    onContactProvider: (String) -> Unit,
    onOrder: (String, Double) -> Unit,
    viewModel: ServiceDetailViewModel = hiltViewModel()
) {
    // Kept as a State rather than delegated, so the click builders can receive it and read .value
    // when they run.
    val uiState = viewModel.uiState.collectAsState()

    // Restarts, and so loads again, only when serviceId changes.
    LaunchedEffect(serviceId) { viewModel.onEvent(ServiceDetailEvent.LoadService(serviceId)) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(uiState.value.service?.name ?: "Service") },
                navigationIcon = { BackIconContent(onBack).invoke() }
            )
        }
    ) { padding ->
        val service = uiState.value.service
        // With no service yet, the screen shows a spinner while loading, or else the error or
        // "Service not found"; return@Scaffold then skips the detail column.
        if (service == null) {
            if (uiState.value.isLoading) LoadingIndicator(modifier = Modifier.padding(padding))
            else Text(uiState.value.error ?: "Service not found", modifier = Modifier.padding(padding).padding(16.dp))
            return@Scaffold
        }
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The portfolio row appears only when there are URLs; Compose requires the keys given
            // to a lazy row's items to be unique within it.
            if (service.portfolioUrls.isNotEmpty()) {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(
                        count = service.portfolioUrls.size,
                        key = PortfolioItemKey({ it }, service.portfolioUrls)
                    ) { index -> PortfolioImageItem(service.portfolioUrls).invoke(this, index) }
                }
            }
            Text(service.description)
            // The provider id stands in for the name when providerName is null.
            Text("${service.providerName ?: service.providerId} · ${service.region}", style = MaterialTheme.typography.bodySmall)
            // The base price is shown per hour, to two decimals; the selected period and quantity
            // act only through totalAmount.
            Text("%.2f %s / hour".format(service.price, service.currency), style = MaterialTheme.typography.titleMedium)
            if (service.availability.isNotBlank()) Text("Availability: ${service.availability}")
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // There is one button per BookingPeriod entry, in declaration order; the selected
                // period is drawn filled and the others outlined, with the same click builder for
                // both.
                BookingPeriod.entries.forEach { period ->
                    if (uiState.value.selectedPeriod == period) {
                        Button(onClick = SelectPeriodClick(viewModel, period)) { PeriodLabel(period).invoke(this) }
                    } else {
                        OutlinedButton(onClick = SelectPeriodClick(viewModel, period)) { PeriodLabel(period).invoke(this) }
                    }
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The stepper only sends changes; the displayed quantity and total come back from
                // the view model.
                TextButton(onClick = DecreaseQuantityClick(viewModel, uiState)) { Text("−") }
                Text("${uiState.value.quantity}")
                TextButton(onClick = IncreaseQuantityClick(viewModel, uiState)) { Text("+") }
            }
            Text("Total: ${uiState.value.totalAmount} ${service.currency}", style = MaterialTheme.typography.titleMedium)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The checkbox is bound to agreedToCommission, and updateAgreement receives the
                // new checked value.
                Checkbox(checked = uiState.value.agreedToCommission, onCheckedChange = viewModel::updateAgreement)
                Text("I agree to the 10% platform commission")
            }
            uiState.value.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // The button is enabled only after the commission is agreed and before a booking has
            // started, so it turns off once isBookingInitiated is set.
            Button(
                onClick = InitiateBookingClick(viewModel, uiState),
                enabled = uiState.value.agreedToCommission && !uiState.value.isBookingInitiated,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Book Now")
            }
            // The order passes the service name and the total as a Double, for example total 300
            // becomes 300.0; it stays disabled while the total is not above zero.
            OutlinedButton(
                onClick = { onOrder(service.name, uiState.value.totalAmount.toDouble()) },
                enabled = uiState.value.totalAmount > 0,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Order with wallet")
            }
            // The contact action is built from the service, and onContactProvider receives a
            // String.
            TextButton(onClick = ContactProviderClick(onContactProvider, service), modifier = Modifier.fillMaxWidth()) {
                Text("Contact provider")
            }
        }
    }
}
