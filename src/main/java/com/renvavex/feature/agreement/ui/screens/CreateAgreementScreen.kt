/*
 * A form for creating an agreement, built as a Compose screen. Each field lives in its own
 * remembered state, and the button passes all of them as raw strings and booleans to
 * AgreementViewModel.createAgreement. The view model's isLoading and uiState flows drive the
 * button spinner, the error text and the decision to leave the screen. A local isSubmitting flag
 * marks that this screen started a request, so the effect only calls onBack after its own submit
 * ends with no error. A non-empty product ID turns the product fields read-only.
 */
package com.renvavex.feature.agreement.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.agreement.ui.viewmodels.AgreementViewModel

/**
 * The initial values only seed the form state on first composition, because remember has no keys
 * here. Passing different arguments later does not reset fields the user has already seen.
 */
@Composable
fun CreateAgreementScreen(
    userId: String? = null,
    initialSupplierId: String? = null,
    initialProductId: String? = null,
    initialProductDetails: String? = null,
    initialAmount: String? = null,
    onBack: () -> Unit,
    viewModel: AgreementViewModel = hiltViewModel()
) {
    // A null initial value becomes an empty string, so the field starts blank and the non-empty
    // checks below treat it as missing.
    val supplierId = remember { mutableStateOf(initialSupplierId ?: "") }
    val productId = remember { mutableStateOf(initialProductId ?: "") }
    val productDetails = remember { mutableStateOf(initialProductDetails ?: "") }
    // Quantity starts as the text "1" and the unit as "Unit". Both stay plain strings, and nothing
    // here parses them.
    val itemCount = remember { mutableStateOf("1") }
    val itemUnit = remember { mutableStateOf("Unit") }
    val amount = remember { mutableStateOf(initialAmount ?: "") }
    val terms = remember { mutableStateOf("") }
    val deliveryDetails = remember { mutableStateOf("") }
    // The advance percent defaults to "25" and the deferral to "15" days, kept as text. Whatever
    // the user types, numeric or not, goes to the view model unchanged.
    val paymentPercent = remember { mutableStateOf("25") }
    val deferredPaymentDays = remember { mutableStateOf("15") }
    val freeDelivery = remember { mutableStateOf(true) }
    val useEscrow = remember { mutableStateOf(true) }

    // Set to true only by the button click. It tells the effect below that a finished load belongs
    // to this screen's own request.
    val isSubmitting = remember { mutableStateOf(false) }
    // collectAsState recomposes the screen whenever the view model emits. A change in isLoading or
    // error therefore restarts the LaunchedEffect keyed on them.
    val isLoading by viewModel.isLoading.collectAsState()
    val uiState by viewModel.uiState.collectAsState()

    // Recomputed on every recomposition. No editor ever changes productId, so in practice it stays
    // fixed by initialProductId: for example, "p1" makes it true and null makes it false.
    val productProvided = productId.value.isNotEmpty()

    // The effect reruns whenever any key changes. After a click, isSubmitting is true and
    // isLoading is true, so nothing happens. When loading turns false, a null error closes the
    // screen through onBack. A non-null error clears the flag instead, so the button enables
    // again.
    LaunchedEffect(isSubmitting.value, isLoading, uiState.error) {
        if (isSubmitting.value && !isLoading) {
            if (uiState.error == null) {
                onBack()
            } else {
                // The error stays in uiState and is still shown below. Only the local flag resets.
                isSubmitting.value = false
            }
        }
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text("Create Agreement") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The top bar's back action calls the same onBack used after a successful
                        // submit.
                        Icon(Icons.Default.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                "Agreement Details",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )

            // The button stays disabled while this field is empty.
            OutlinedTextField(
                value = supplierId.value,
                onValueChange = { supplierId.value = it },
                label = { Text("Supplier ID *") },
                placeholder = { Text("Enter supplier ID") },
                modifier = Modifier.fillMaxWidth()
            )

            // Product ID — shown only when a product is linked
            if (productProvided) {
                // Shown only when a product is linked. The empty onValueChange together with
                // readOnly keeps the value fixed.
                OutlinedTextField(
                    value = productId.value,
                    onValueChange = {},
                    label = { Text("Product ID") },
                    readOnly = true,
                    modifier = Modifier.fillMaxWidth(),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = MaterialTheme.colorScheme.primary,
                        unfocusedBorderColor = MaterialTheme.colorScheme.outline
                    )
                )
            }

            // Edits are blocked twice: readOnly stops typing, and the onValueChange guard ignores
            // any change while a product is linked.
            OutlinedTextField(
                value = productDetails.value,
                onValueChange = { if (!productProvided) productDetails.value = it },
                label = { Text("Product Details *") },
                placeholder = { Text("Describe the product being transacted") },
                supportingText = {
                    if (productProvided) {
                        // This helper line appears only for a linked product. Otherwise the
                        // supporting slot renders nothing.
                        Text("Details of the linked product")
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                readOnly = productProvided
            )

            // Giving both fields weight(1f) splits the row width equally between quantity and
            // unit.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                OutlinedTextField(
                    value = itemCount.value,
                    onValueChange = { itemCount.value = it },
                    label = { Text("Quantity") },
                    modifier = Modifier.weight(1f)
                )
                OutlinedTextField(
                    value = itemUnit.value,
                    onValueChange = { itemUnit.value = it },
                    label = { Text("Unit") },
                    placeholder = { Text("e.g. Bale, Crate") },
                    modifier = Modifier.weight(1f)
                )
            }

            // The "$" prefix is only shown next to the field. The stored amount holds just the
            // typed text, and it must be non-empty to enable the button.
            OutlinedTextField(
                value = amount.value,
                onValueChange = { amount.value = it },
                label = { Text("Amount *") },
                prefix = { Text("$") },
                modifier = Modifier.fillMaxWidth()
            )

            OutlinedTextField(
                value = terms.value,
                onValueChange = { terms.value = it },
                label = { Text("Terms (Optional)") },
                placeholder = { Text("Additional terms and conditions") },
                minLines = 3,
                modifier = Modifier.fillMaxWidth()
            )

            // Advance payment and deferred payment
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The percent sign is only a suffix on screen. The value is sent as typed, with no
                // range check in this screen.
                OutlinedTextField(
                    value = paymentPercent.value,
                    onValueChange = { paymentPercent.value = it },
                    label = { Text("Advance Payment") },
                    placeholder = { Text("0–100") },
                    suffix = { Text("%") },
                    modifier = Modifier.weight(1f)
                )
                OutlinedTextField(
                    value = deferredPaymentDays.value,
                    onValueChange = { deferredPaymentDays.value = it },
                    label = { Text("Pay After Completion") },
                    placeholder = { Text("Days after delivery") },
                    suffix = { Text("days") },
                    modifier = Modifier.weight(1f)
                )
            }

            // The button's enabled condition checks supplier ID and amount but does not look at
            // this field.
            OutlinedTextField(
                value = deliveryDetails.value,
                onValueChange = { deliveryDetails.value = it },
                label = { Text("Delivery Details *") },
                placeholder = { Text("Delivery address, timeline, method") },
                modifier = Modifier.fillMaxWidth()
            )

            // Price-includes-delivery toggle
            Row(verticalAlignment = Alignment.CenterVertically) {
                // This starts checked, because freeDelivery defaults to true, and its value is
                // passed to the view model as a boolean.
                Checkbox(
                    checked = freeDelivery.value,
                    onCheckedChange = { freeDelivery.value = it }
                )
                Text("Price Includes Delivery", style = MaterialTheme.typography.bodyLarge)
            }

            // Escrow toggle
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The caption text is fixed. It does not read paymentPercent or useEscrow.
                Column {
                    Text("Secure with Escrow", style = MaterialTheme.typography.bodyLarge)
                    Text(
                        "Hold 25% until delivery confirmed",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // Escrow defaults to on, and the switch value is sent as the last argument.
                Switch(
                    checked = useEscrow.value,
                    onCheckedChange = { useEscrow.value = it }
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            // Shows the view model's current error whenever it is non-null, including an error
            // left from an earlier attempt.
            uiState.error?.let { error ->
                Text(text = error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
            }

            // The action sets the submitting flag before it sends CreateAgreement, so that the
            // loading change the event causes is picked up by the effect.
            Button(
                onClick = SubmitAgreementAction(
                    userId,
                    viewModel,
                    supplierId,
                    amount,
                    paymentPercent,
                    isSubmitting,
                    productId,
                    productDetails,
                    itemCount,
                    itemUnit,
                    terms,
                    deliveryDetails,
                    freeDelivery,
                    deferredPaymentDays,
                    useEscrow
                ),
                modifier = Modifier.fillMaxWidth(),
                enabled = supplierId.value.isNotEmpty() && amount.value.isNotEmpty() && !isSubmitting.value && !isLoading
            ) {
                // The spinner shows while this screen is submitting or the view model reports
                // loading from any source. In both cases the button is also disabled.
                if (isSubmitting.value || isLoading) {
                    CircularProgressIndicator()
                } else {
                    Text("Create Agreement")
                }
            }
        }
    }
}
