/*
 * Collects a loan amount, an annual rate and a term as text, shows a live amortized payment
 * preview once the inputs pass a validity check, and hands a finished offer to
 * OnboardingBankViewModel. The three strings live in remembered state in LoanOfferScreen and flow
 * down to the input section as values plus setters, so each keystroke recomposes the screen and
 * re-evaluates isFormValid. The preview and the create button parse the same strings with the same
 * fallbacks and both call calculateMonthlyPayment, so the figures shown match those placed in
 * LoanOfferDetails. On create, the view model receives a LoanRequest and LoanOfferDetails, and
 * then the screen pops itself off the back stack.
 */
package com.renvavex.feature_onboarding_bank.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.renvavex.feature_onboarding_bank.LoanOfferDetails
import com.renvavex.feature_onboarding_bank.LoanRequest
import com.renvavex.feature_onboarding_bank.OnboardingBankViewModel

import java.text.NumberFormat
import java.util.Currency

import kotlin.math.pow

/**
 * Screen for creating loan offers.
 *
 * This composable demonstrates a complete loan offer creation flow including:
 * - Input fields for loan amount, interest rate, and term
 * - Real-time loan calculation preview
 * - Integration with OnboardingBankViewModel for processing
 *
 * @param navController NavController for handling navigation
 * @param viewModel ViewModel instance for state management and side effects
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoanOfferScreen(
    navController: NavController,
    viewModel: OnboardingBankViewModel
) {
    val uiState by viewModel.uiState.collectAsState()

    // Form state
    var loanAmount by remember { mutableStateOf("") }
    // The fields start as strings so partial input such as "1." can be typed; they are parsed only
    // when isFormValid, the preview or the button reads them.
    var interestRate by remember { mutableStateOf("15.0") } // Default 15%
    var termMonths by remember { mutableStateOf("12") } // Default 12 months

    // The amount must parse and the term must not be zero. An unparsable rate or term falls back
    // to 15.0 and 12 wherever the values are read.
    val isFormValid = loanAmount.isNotBlank() && loanAmount.toDoubleOrNull() != null &&
        termMonths.toIntOrNull() != 0

    // The create button's click returns early while isFormValid is false; the 0.5 alpha only dims
    // it, so it still receives taps. A valid click builds LoanRequest and LoanOfferDetails from
    // the parsed values and calls viewModel.createLoanOffer before popBackStack, so the offer is
    // handed over before this screen leaves the stack.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text("Back")
                },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        // The title reads "Back" and this icon's click pops the back stack without
                        // creating anything.
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                }
            )
        },
        floatingActionButton = {
            ExtendedFloatingActionButton(
                onClick = {
                    if (!isFormValid) return@ExtendedFloatingActionButton
                    val amount = loanAmount.toDoubleOrNull() ?: 0.0
                    val rate = interestRate.toDoubleOrNull() ?: 15.0
                    val term = termMonths.toIntOrNull() ?: 12

                    // Calculate loan details
                    val monthlyPayment = calculateMonthlyPayment(amount, rate, term)
                    val totalRepayment = monthlyPayment * term

                    // Create loan request (using mock borrower data)
                    val loanRequest = LoanRequest(
                        borrowerName = "Sample Borrower",
                        agreementId = "sample_agreement",
                        requestedAmount = amount,
                        purpose = "Business expansion",
                        termMonths = term
                    )

                    val offerDetails = LoanOfferDetails(
                        approvedAmount = amount,
                        interestRate = rate,
                        termMonths = term,
                        monthlyPayment = monthlyPayment,
                        totalRepayment = totalRepayment
                    )

                    viewModel.createLoanOffer(loanRequest, offerDetails)
                    navController.popBackStack()
                },
                modifier = Modifier.then(if (!isFormValid) Modifier.alpha(0.5f) else Modifier),
                text = {
                    Text("Create Offer")
                },
                icon = {
                    Icon(Icons.Filled.Add, contentDescription = "Create")
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Create Loan Offer",
                style = MaterialTheme.typography.headlineSmall
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Loan Input Section
            LoanDetailsInputSection(
                loanAmount = loanAmount,
                onLoanAmountChange = { loanAmount = it },
                interestRate = interestRate,
                onInterestRateChange = { interestRate = it },
                termMonths = termMonths,
                onTermMonthsChange = { termMonths = it }
            )

            // Keeps a fixed gap between the inputs and whatever follows, whether that is the
            // preview or, for an invalid form, the info card.
            Spacer(modifier = Modifier.height(24.dp))

            // Loan Calculation Preview
            if (isFormValid) {
                val amount = loanAmount.toDouble()
                val rate = interestRate.toDoubleOrNull() ?: 15.0
                val term = termMonths.toIntOrNull() ?: 12

                // Shown only while the form is valid, so the preview disappears as soon as the
                // amount becomes blank or unparsable or the term parses to zero.
                LoanCalculationPreview(
                    amount = amount,
                    interestRate = rate,
                    termMonths = term
                )
                // This spacer sits inside the if so the info card keeps a single 24dp gap above it
                // when the preview is hidden.
                Spacer(modifier = Modifier.height(24.dp))
            }

            // Info Card
            AgreementInfoCard()
        }
    }
}

/**
 * Stateless: it renders the three current strings and reports each edit through its callback,
 * leaving all state in LoanOfferScreen.
 */
@Composable
private fun LoanDetailsInputSection(
    loanAmount: String,
    onLoanAmountChange: (String) -> Unit,
    interestRate: String,
    onInterestRateChange: (String) -> Unit,
    termMonths: String,
    onTermMonthsChange: (String) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        )
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Text(
                text = "Loan Details",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(16.dp))

            LoanInputField(
                label = "Loan Amount (ETB)",
                value = loanAmount,
                onValueChange = onLoanAmountChange,
                placeholder = "Enter loan amount"
            )

            Spacer(modifier = Modifier.height(12.dp))

            LoanInputField(
                label = "Interest Rate (%)",
                value = interestRate,
                onValueChange = onInterestRateChange,
                placeholder = "Enter interest rate"
            )

            Spacer(modifier = Modifier.height(12.dp))

            LoanInputField(
                label = "Term (Months)",
                value = termMonths,
                onValueChange = onTermMonthsChange,
                placeholder = "Enter loan term"
            )
        }
    }
}

/**
 * The label is drawn as a separate Text above the field, not as the OutlinedTextField label, so it
 * stays visible while the field holds a value.
 */
@Composable
private fun LoanInputField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String
) {
    Column {
        Text(text = label, style = MaterialTheme.typography.labelMedium, modifier = Modifier.padding(bottom = 4.dp))
        // The field has no keyboard type or input filter, so any text is accepted and validity is
        // decided only by the parsing in LoanOfferScreen.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(placeholder) },
            singleLine = true
        )
    }
}

/**
 * Takes already parsed numbers, so it does no validation of its own and relies on the caller to
 * pass a nonzero term.
 */
@Composable
private fun LoanCalculationPreview(
    amount: Double,
    interestRate: Double,
    termMonths: Int
) {
    val monthlyPayment = calculateMonthlyPayment(amount, interestRate, termMonths)
    // Same formula as the create button uses, which keeps the previewed total equal to the stored
    // totalRepayment. Example: 12000 at 12% over 12 months gives about 1066.19 per month and
    // 12794.28 in total.
    val totalRepayment = monthlyPayment * termMonths

    // getCurrencyInstance follows the default locale for symbol placement and grouping, while the
    // currency is set to ETB and fractions are capped at two digits.
    val formatter = NumberFormat.getCurrencyInstance().apply {
        maximumFractionDigits = 2
        currency = Currency.getInstance("ETB")
    }

    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer
        )
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Filled.AttachMoney,
                    contentDescription = "Loan Calculation",
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "Loan Calculation",
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            LoanCalculationRow("Loan Amount", formatter.format(amount))
            // The rate is printed with Kotlin's Double toString rather than the formatter, so the
            // default 15.0 appears as "15.0%".
            LoanCalculationRow("Interest Rate", "$interestRate%")
            LoanCalculationRow("Term", "$termMonths months")
            // Monthly payment is a raw Double and is rounded only here for display; the value sent
            // to the view model keeps full precision.
            LoanCalculationRow("Monthly Payment", formatter.format(monthlyPayment))

            Spacer(modifier = Modifier.height(8.dp))
            Divider()
            Spacer(modifier = Modifier.height(8.dp))

            // Interest is derived as total minus principal: for 12000 at 12% over 12 months,
            // 12794.28 - 12000 = 794.28. With a zero rate the else branch of
            // calculateMonthlyPayment makes the total equal the principal, so this shows zero.
            LoanCalculationRow("Total Interest", formatter.format(totalRepayment - amount))
            // Only the final total is bold, through the weight parameter; every other row uses the
            // Normal default.
            LoanCalculationRow("Total Repayment", formatter.format(totalRepayment), FontWeight.Bold)
        }
    }
}

@Composable
private fun LoanCalculationRow(label: String, value: String, weight: FontWeight = FontWeight.Normal) {
    // SpaceBetween pins the label to the left edge and the value to the right edge of the
    // full-width row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = label, style = MaterialTheme.typography.bodyMedium, fontWeight = weight)
        Text(text = value, style = MaterialTheme.typography.bodyMedium, fontWeight = weight)
    }
}

@Composable
private fun AgreementInfoCard() {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        )
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Filled.Info,
                    contentDescription = "Information",
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "About Loan Offers",
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Fixed text: it reads no state and is shown whether or not the form is valid.
            Text(
                text = "• Creating a loan offer will encrypt all data\n" +
                       "• Borrower will receive a request to sign the agreement\n" +
                       "• Only decentralized proofs are stored on registry\n" +
                       "• Both parties can track status in real-time",
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Calculates monthly payment for a loan using the standard amortization formula.
 * PMT = P * [ r(1+r)^n ] / [ (1+r)^n – 1 ]
 *
 * @param principal Loan amount
 * @param annualRate Annual interest rate (as percentage)
 * @param months Loan term in months
 * @return Monthly payment amount
 */
private fun calculateMonthlyPayment(principal: Double, annualRate: Double, months: Int): Double {
    // Converts an annual percentage to a monthly fraction: 12 becomes 12 / 100 / 12 = 0.01.
    val monthlyRate = annualRate / 100.0 / 12.0

    // Only a positive monthly rate uses the amortization formula. With r = 0.01 and n = 12,
    // (1.01)^12 ≈ 1.126825, so the payment is 12000 * 0.01 * 1.126825 / 0.126825 ≈ 1066.19. A zero
    // or negative rate takes the else branch.
    return if (monthlyRate > 0) {
        (principal * monthlyRate * (1 + monthlyRate).pow(months.toDouble())) /
        ((1 + monthlyRate).pow(months.toDouble()) - 1)
    } else {
        // For a zero or negative rate the principal is split evenly, for example 12000 / 12 =
        // 1000. A term of zero would divide by zero; the callers in this file call this only after
        // isFormValid has ruled that term out.
        principal / months
    }
}
