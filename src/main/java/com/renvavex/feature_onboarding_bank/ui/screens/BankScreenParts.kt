/*
 * Composable pieces for the bank screens. Dark rounded panels make up the customer analytics view:
 * a header, a risk-tier summary and a leaderboard row. A risk profile card offers rate entry plus
 * approve and decline. A factory builds the agreement item for a lazy list. The analytics parts
 * take CustomerAnalyticsUiState as a State and read .value inside, so each one recomposes when the
 * view model's state changes. The risk card keeps its own rate text and hands it to
 * RiskRateInputChangeHandler and RiskRateSubmitHandler. The item factory sends SelectAgreement
 * events straight to LoanRequestViewModel.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renvavex.core.domain.models.Agreement
import com.renvavex.feature_onboarding_bank.ui.viewmodels.BorrowerMetric
import com.renvavex.feature_onboarding_bank.ui.viewmodels.CustomerAnalyticsUiState
import com.renvavex.feature_onboarding_bank.ui.viewmodels.LoanRequestEvent
import com.renvavex.feature_onboarding_bank.ui.viewmodels.LoanRequestUiState
import com.renvavex.feature_onboarding_bank.ui.viewmodels.LoanRequestViewModel
import com.renvavex.feature_onboarding_bank.ui.viewmodels.RiskAnalysisProfile
import java.text.NumberFormat

/** Muted label colour of the analytics screen's dark cards. */
internal val RevolutGray = Color(0xFF8A8F98)

/**
 * Private to this file; other code gets this fill by using RevolutInternalBox.
 */
private val RevolutSurface = Color(0xFF1C1F26)

/** A dark rounded panel of the analytics screen. */
@Composable
internal fun RevolutInternalBox(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 16.dp,
    content: @Composable BoxScope.() -> Unit
) {
    // Clip comes before background so the fill is drawn inside the rounded shape; in the other
    // order the square corners would show.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(RevolutSurface),
        content = content
    )
}

/** Customer count and Telebirr link rate. */
@Composable
internal fun HeaderCard(uiState: State<CustomerAnalyticsUiState>) {
    RevolutInternalBox(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), cornerRadius = 22.dp) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("CUSTOMERS", style = MaterialTheme.typography.labelSmall, color = RevolutGray)
            Text(
                "${uiState.value.totalCustomersCount}",
                style = MaterialTheme.typography.headlineMedium,
                fontWeight = FontWeight.Bold,
                color = Color.White
            )
            // %.1f with %% gives one decimal and a literal percent sign, so 42.37 shows as 42.4%.
            // The value is printed as given, so 0.42 would read 0.4%. String.format uses the
            // device's default locale for the decimal separator.
            Text(
                "Telebirr linked: %.1f%%".format(uiState.value.telebirrLinkRate),
                style = MaterialTheme.typography.bodyMedium,
                color = RevolutGray
            )
        }
    }
}

/** Borrowers by risk tier. */
@Composable
internal fun SummaryCard(uiState: State<CustomerAnalyticsUiState>) {
    RevolutInternalBox(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), cornerRadius = 22.dp) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            // The tiers sit in the fixed order LOW, MEDIUM, HIGH, and SpaceBetween pushes the
            // first and last to the card edges.
            RiskCount("LOW", uiState.value.lowRiskCount)
            RiskCount("MEDIUM", uiState.value.mediumRiskCount)
            RiskCount("HIGH", uiState.value.highRiskCount)
        }
    }
}

/**
 * One label over its count, centred in its column.
 */
@Composable
private fun RiskCount(label: String, count: Int) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(label, style = MaterialTheme.typography.labelSmall, color = RevolutGray)
        Text("$count", style = MaterialTheme.typography.titleLarge, color = Color.White, fontWeight = FontWeight.Bold)
    }
}

/** One borrower of the leaderboard, in the columns of leaderboardHeader. */
@Composable
internal fun BorrowerLeaderboardRow(borrower: BorrowerMetric, etbFormat: NumberFormat) {
    RevolutInternalBox(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), cornerRadius = 18.dp) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The side columns have fixed widths of 54, 62 and 112 dp, and the name column takes
            // the rest with weight(1f), so the cells line up from row to row.
            Text(borrower.riskRating, color = RevolutGray, modifier = Modifier.width(54.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(borrower.name, color = Color.White, fontWeight = FontWeight.Bold)
                Text(borrower.email, color = RevolutGray, style = MaterialTheme.typography.bodySmall)
            }
            Text("${borrower.loanCount}", color = Color.White, modifier = Modifier.width(54.dp))
            Text(etbFormat.format(borrower.totalBorrowed), color = Color.White, modifier = Modifier.width(112.dp))
            // Average per loan. The loanCount > 0 check prevents a division by zero and shows a
            // dash for a borrower with no loans. For example, 30000 over 4 loans shows 7500 in the
            // ETB format.
            Text(
                if (borrower.loanCount > 0) etbFormat.format(borrower.totalBorrowed / borrower.loanCount) else "-",
                color = Color.White,
                modifier = Modifier.width(62.dp),
                textAlign = TextAlign.End
            )
        }
    }
}

/** A financing request with its risk figures, a rate field and approve / decline. */
@Composable
internal fun RiskProfileCard(
    profile: RiskAnalysisProfile,
    onProposeRate: (Double) -> Unit,
    onApprove: () -> Unit,
    onReject: () -> Unit
) {
    // Keyed on the request id, so typed text survives recomposition. It resets to the stored bank
    // rate, or to empty when there is none, only when the card shows a different request.
    val rateInput = remember(profile.request.id) { mutableStateOf(profile.request.bankInterestRate?.toString() ?: "") }
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(profile.request.borrowerName, style = MaterialTheme.typography.titleMedium)
            // status.name is the enum constant's name, so the status shows exactly as it is
            // declared.
            Text("%.2f ETB · ${profile.request.status.name}".format(profile.request.amountRequested))
            Text("Risk: ${profile.riskRating.name} · Escrow: ${profile.escrowCoverageStatus.name}")
            Text("Withholding secured: ${if (profile.withholdingSecured) "yes" else "no"}")
            Text("Referral fee: %.2f ETB".format(profile.platformReferralFee))
            // Shown only when the request is linked to an agreement.
            profile.linkedAgreement?.let { Text("Agreement: ${it.productDetails}", style = MaterialTheme.typography.bodySmall) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = rateInput.value,
                    onValueChange = RiskRateInputChangeHandler(rateInput),
                    label = { Text("Rate %") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    modifier = Modifier.weight(1f)
                )
                // The raw text does not go to the caller directly; it goes to
                // RiskRateSubmitHandler together with onProposeRate.
                TextButton(onClick = RiskRateSubmitHandler(onProposeRate, rateInput)) { Text("Propose") }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Approve and Decline call the caller's lambdas as they are, with no local state
                // involved.
                Button(onClick = onApprove) { Text("Approve") }
                OutlinedButton(onClick = onReject) { Text("Decline") }
            }
        }
    }
}

/** An agreement that can back a loan request; a tap selects it. */
internal fun loanRequestItemContent(
    eligibleAgreements: List<Agreement>,
    uiState: State<LoanRequestUiState>,
    viewModel: LoanRequestViewModel,
): @Composable LazyItemScope.(Agreement) -> Unit = { agreement ->
    val selected = uiState.value.selectedAgreementId == agreement.id
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { viewModel.onEvent(LoanRequestEvent.SelectAgreement(agreement.id)) }
    ) {
        // The returned lambda serves as the itemContent of items(). Selection is derived per item
        // by comparing its id with uiState's selectedAgreementId, so only a card whose id matches
        // is checked.
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The radio and the whole card send the same SelectAgreement event, so tapping either
            // one selects the agreement.
            RadioButton(
                selected = selected,
                onClick = { viewModel.onEvent(LoanRequestEvent.SelectAgreement(agreement.id)) }
            )
            Column {
                Text(agreement.productDetails, style = MaterialTheme.typography.titleSmall)
                // Currency and status come in through the string template and amount through %.2f,
                // so 1500.0 shows as 1500.00.
                Text("%.2f ${agreement.currency} · ${agreement.status}".format(agreement.amount))
            }
        }
    }
}
