/*
 * Four bank-side screens on Hilt view models: the dashboard, risk assessment, financial reports
 * and customer analytics. Each collects its view model's uiState StateFlow as Compose State and
 * redraws from it. Navigation happens only through the callback parameters the caller passes in.
 * Loan actions go back to the view model as direct method calls. The risk and analytics screens
 * get their list content and some top-bar pieces from helper functions.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import androidx.compose.foundation.background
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
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.domain.models.Agreement
import com.renvavex.feature_onboarding_bank.ui.viewmodels.BankDashboardViewModel
import com.renvavex.feature_onboarding_bank.ui.viewmodels.CustomerAnalyticsViewModel
import com.renvavex.feature_onboarding_bank.ui.viewmodels.FinancialReportsViewModel
import com.renvavex.feature_onboarding_bank.ui.viewmodels.RiskAssessmentViewModel
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * The bank's dashboard: loan figures, loan applications to approve or decline, cash purchases as
 * prospects, and the ways into loan management, validation, analytics, search, AI matching and
 * subscriptions.
 */
@Composable
fun BankDashboardScreen(
    onNavigateToLoanManagement: () -> Unit,
    onNavigateToValidation: () -> Unit,
    onNavigateToAnalytics: () -> Unit,
    onNavigateToAiPayment: () -> Unit,
    onNavigateToGlobalSearch: () -> Unit,
    onNavigateToAdvancedSearch: () -> Unit,
    onNavigateToSubscription: () -> Unit,
    onNavigateToAIMatching: () -> Unit,
    onNavigateToNotificationPurchase: () -> Unit,
    onNavigateBack: () -> Unit,
    viewModel: BankDashboardViewModel = hiltViewModel()
) {
    // Delegated with by, so every read of uiState after the flow emits gets the latest value.
    val uiState by viewModel.uiState.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Bank Dashboard") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The first item holds the figures, membership, notification quota, any error and the
            // spinner; the buttons and each list section follow as separate items.
            item {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text("Pending loans: ${uiState.pendingLoansCount}")
                    Text("Signed: ${uiState.activeAgreementsCount}")
                }
                // %.2f gives two decimals, so 12500.5 shows as Disbursed: 12500.50 ETB.
                Text("Disbursed: %.2f ETB".format(uiState.totalDisbursed))
                Text(if (uiState.isProMember) "Pro member" else "Basic member", style = MaterialTheme.typography.labelLarge)
                // The notifications line appears only when remainingNotifications is known; a
                // missing maximum prints as 0.
                if (uiState.remainingNotifications != null) {
                    Text("Notifications: ${uiState.remainingNotifications} of ${uiState.maxNotifications ?: 0} left")
                }
                uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                // The spinner sits under the figures instead of replacing them, so the previous
                // values stay visible while loading.
                if (uiState.isLoading) CircularProgressIndicator()
            }
            item {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Button(onClick = onNavigateToLoanManagement, modifier = Modifier.fillMaxWidth()) { Text("Loan Management") }
                    OutlinedButton(onClick = onNavigateToValidation, modifier = Modifier.fillMaxWidth()) { Text("Validate Agreement") }
                    OutlinedButton(onClick = onNavigateToAnalytics, modifier = Modifier.fillMaxWidth()) { Text("Analytics") }
                    OutlinedButton(onClick = onNavigateToGlobalSearch, modifier = Modifier.fillMaxWidth()) { Text("Search") }
                    OutlinedButton(onClick = onNavigateToAdvancedSearch, modifier = Modifier.fillMaxWidth()) { Text("Advanced Search") }
                    // Exactly one of the two AI buttons shows: the matching screen when the
                    // feature is enabled, otherwise the screen that unlocks it.
                    if (uiState.isAiMatchingEnabled) {
                        OutlinedButton(onClick = onNavigateToAIMatching, modifier = Modifier.fillMaxWidth()) { Text("AI Matching") }
                    } else {
                        OutlinedButton(onClick = onNavigateToAiPayment, modifier = Modifier.fillMaxWidth()) { Text("Unlock AI Matching") }
                    }
                    OutlinedButton(onClick = onNavigateToNotificationPurchase, modifier = Modifier.fillMaxWidth()) { Text("Buy Notifications") }
                    OutlinedButton(onClick = onNavigateToSubscription, modifier = Modifier.fillMaxWidth()) { Text("Subscription") }
                }
            }
            item { Text("Loan applications", style = MaterialTheme.typography.titleMedium) }
            // The empty message is an extra item, because items() over an empty list adds nothing
            // and the section would otherwise be just its header.
            if (uiState.activeApplications.isEmpty()) {
                item { Text("No loan applications.") }
            }
            items(uiState.activeApplications) { agreement ->
                AgreementRow(agreement) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Each button passes the id of its own agreement, and the view model
                        // carries out the approval or decline.
                        Button(onClick = { viewModel.approveLoan(agreement.id) }) { Text("Approve") }
                        OutlinedButton(onClick = { viewModel.declineLoan(agreement.id) }) { Text("Decline") }
                    }
                }
            }
            item { Text("Prospects (cash purchases)", style = MaterialTheme.typography.titleMedium) }
            if (uiState.agreementProspects.isEmpty()) {
                item { Text("No prospects.") }
            }
            // Prospects get an empty actions slot, so their cards show details only.
            items(uiState.agreementProspects) { agreement -> AgreementRow(agreement) {} }
        }
    }
}

/**
 * A card showing product, amount with currency and status, the requested loan if there is one, and
 * then whatever actions the caller supplies.
 */
@Composable
private fun AgreementRow(agreement: Agreement, actions: @Composable () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(agreement.productDetails, style = MaterialTheme.typography.titleSmall)
            Text("%.2f ${agreement.currency} · ${agreement.status}".format(agreement.amount))
            // Shown only when loanAmountRequested is non-null.
            agreement.loanAmountRequested?.let { Text("Loan requested: %.2f".format(it)) }
            actions()
        }
    }
}

/** Each financing request with its risk rating; propose a rate, approve or decline. */
@Composable
fun RiskAssessmentScreen(
    onNavigateBack: () -> Unit,
    viewModel: RiskAssessmentViewModel = hiltViewModel()
) {
    // Kept as a State object instead of being unwrapped with by, because it is passed whole to
    // RiskProfilesItems.
    val uiState = viewModel.uiState.collectAsState()
    // The navigation icon comes from RiskAssessmentTopBarContent, whose returned composable lambda
    // is invoked on the spot.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Risk Assessment") },
                navigationIcon = { RiskAssessmentTopBarContent(onNavigateBack)() }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            uiState.value.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (uiState.value.isLoading) CircularProgressIndicator()
            // Shown only when loading has ended and the list is empty, so it never appears beside
            // the spinner.
            if (!uiState.value.isLoading && uiState.value.riskProfiles.isEmpty()) Text("No financing requests.")
            // The list content is the LazyListScope lambda that RiskProfilesItems builds from the
            // state and the view model.
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp), content = RiskProfilesItems(uiState, viewModel))
        }
    }
}

/** Disbursement, interest and repayment figures, by month, and the recent loan transactions. */
@Composable
fun FinancialReportsScreen(
    onNavigateBack: () -> Unit,
    viewModel: FinancialReportsViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Financial Reports") },
                navigationIcon = { FinancialBackButton(onNavigateBack) }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // All headline figures share the first item. Each uses %.2f, and the average rate adds
            // a literal % through %%, so 11.25 shows as 11.25%.
            item {
                uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                if (uiState.isLoading) CircularProgressIndicator()
                Text("Total: %.2f ETB".format(uiState.totalDisbursed))
                Text("Projected interest: %.2f ETB".format(uiState.projectedInterest))
                Text("Average rate: %.2f%%".format(uiState.averageInterestRate))
                Text("Disbursed: %.2f ETB".format(uiState.repaymentDisbursed))
                Text("Pending: %.2f ETB".format(uiState.repaymentPending))
            }
            item { Text("By month", style = MaterialTheme.typography.titleMedium) }
            // The map's entries become a list in the map's own iteration order, so months appear
            // in whatever order the view model built the map; each entry is destructured into
            // month and amount.
            items(uiState.monthlyDisbursements.entries.toList()) { (month, amount) ->
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(month)
                    Text("%.2f ETB".format(amount))
                }
            }
            item { Text("Recent transactions", style = MaterialTheme.typography.titleMedium) }
            items(uiState.recentTransactions) { tx ->
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(12.dp)) {
                        Text(tx.borrowerName, style = MaterialTheme.typography.titleSmall)
                        // Amount gets two decimals and rate one, so 5000 at 12.75 reads 5000.00
                        // ETB at 12.8%.
                        Text("%.2f ETB at %.1f%% · ${tx.type} · ${tx.status}".format(tx.amount, tx.interestRate))
                    }
                }
            }
        }
    }
}

/** Borrowers: counts, risk tiers and a searchable leaderboard. */
@Composable
fun CustomerAnalyticsScreen(
    onNavigateBack: () -> Unit,
    viewModel: CustomerAnalyticsViewModel = hiltViewModel()
) {
    // Kept as a State because it is passed whole to customerAnalyticsLeaderboard.
    val uiState = viewModel.uiState.collectAsState()
    // The search text lives in this composable, not in the view model, so it survives
    // recomposition but is lost when the screen leaves composition.
    val searchQuery = remember { mutableStateOf("") }
    // Remembered so the formatter is built only once; it uses US grouping and decimal separators
    // with the Ethiopian birr set as its currency.
    val etbFormat = remember {
        NumberFormat.getCurrencyInstance(Locale.US).apply { currency = Currency.getInstance("ETB") }
    }
    val query = getSearchQuery(searchQuery)
    // Filtering runs again on every recomposition. A blank query keeps every borrower; otherwise a
    // case-insensitive match in name or email keeps one, so 'shop' matches an email containing
    // 'Shop'.
    val filtered = uiState.value.borrowersLeaderboard.filter {
        query.isBlank() || it.name.contains(query, ignoreCase = true) || it.email.contains(query, ignoreCase = true)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Customer Analytics") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).background(Color(0xFF0E1014))) {
            uiState.value.error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp)) }
            if (uiState.value.isLoading) CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
            // The list content is built by customerAnalyticsLeaderboard from the filtered
            // borrowers, the state, the search state and the formatter.
            LazyColumn(content = customerAnalyticsLeaderboard(filtered, uiState, searchQuery, etbFormat))
        }
    }
}
