/*
 * Supplies small composables for the service-agreement negotiation screen: bar title, back icon,
 * field labels, button labels, and three agreement sections. The sections are ColumnScope
 * extensions, so they can be called only inside a Column. Each one pads 16 dp at the sides, above
 * its first line and below its last, so that sections stacked in order keep a 16 dp gap.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renvavex.core.domain.models.Agreement
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
internal fun NegotiationTopBarTitle() {
    Text("Service Agreement")
}

/**
 * The back icon only forwards taps to onBackClick.
 */
@Composable
internal fun NegotiationBackIcon(onBackClick: () -> Unit) {
    IconButton(onClick = onBackClick) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }
}

/** The agreement's service and its parties. */
@Composable
internal fun ColumnScope.AgreementHeader(agreement: Agreement) {
    Text(agreement.productDetails, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp))
    // The id and status are shown together on one line; status is placed into the string template
    // as it is.
    Text("Agreement ${agreement.id} · ${agreement.status}", style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(horizontal = 16.dp))
    Text("Provider: ${agreement.supplierId}", style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp))
}

/**
 * The price section formats the amount to two decimals followed by the currency code.
 */
@Composable
internal fun ColumnScope.AgreementPrice(agreement: Agreement) {
    Text("Proposed price", style = MaterialTheme.typography.labelLarge, modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp))
    // The format uses the default locale, so 1500.0 with "ETB" reads "1500.00 ETB" where the
    // decimal separator is a dot.
    Text("%.2f %s".format(agreement.amount, agreement.currency), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold, modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp))
}

@Composable
internal fun ColumnScope.AgreementSchedule(agreement: Agreement) {
    // A new formatter is built on each composition with the device locale; createdAt goes into
    // Date(Long), so it is read as epoch milliseconds.
    val format = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    Text("Terms", style = MaterialTheme.typography.labelLarge, modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp))
    // Terms that are empty or only whitespace show the placeholder instead.
    Text(agreement.terms.ifBlank { "No terms yet" }, modifier = Modifier.padding(horizontal = 16.dp))
    Text("Proposed on ${format.format(Date(agreement.createdAt))}", style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp))
}

@Composable
internal fun NegotiationAmountLabel() {
    Text("Counter amount (ETB)")
}

@Composable
internal fun NegotiationTermsLabel() {
    Text("Counter terms")
}

/** Reject button label. */
@Composable
internal fun RowScope.OutlinedButtonContent() {
    Text("Reject")
}

/** Accept-and-sign button label. */
@Composable
internal fun RowScope.ButtonContent() {
    Text("Accept & Sign")
}
