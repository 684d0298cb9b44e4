/*
 * Renders a buyer's "subscribe for need" form that reads every displayed value from the view
 * model's state and sends each edit back through a matching view-model callback, so the screen
 * itself keeps no form data. The remaining credit count drives the top of the form: zero shows a
 * critical warning and swaps the submit button for a buy-credits button, one or two shows a softer
 * warning, and more shows nothing extra. Submission goes through the view model, and any event it
 * emits afterwards closes the screen by popping the back stack. The two private composables draw
 * the credit warning and the quantity stepper, and they report taps only through the callbacks
 * they are given.
 */
package com.renvavex.feature.buyer_workflow.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.renvavex.core.navigation.MainDestination
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.roundToInt

/**
 * Composes the whole screen against one view-model instance, which Hilt supplies by default and a
 * caller or test can replace by passing it explicitly. Every input is controlled: its value comes
 * from state and its change goes to the view model, so the text shown only updates once the view
 * model writes the new value into state.
 */
@Composable
fun SubscribeForNeedScreen(
    navController: NavHostController,
    viewModel: SubscribeForNeedViewModel = hiltViewModel()
) {
    // Reading through the delegate means each recomposition sees the latest state snapshot, and a
    // new state from the view model triggers recomposition.
    val state by viewModel.state

    // The constant key starts this collector once when the screen enters composition and keeps it
    // across recompositions. It is cancelled when the screen leaves composition, so events emitted
    // while nothing is collecting are not handled here.
    LaunchedEffect(true) {
        // Only a successful subscription pops the screen; an error stays on the form, where the
        // state shows it.
        viewModel.eventFlow.collectLatest { event ->
            if (event is SubscribeForNeedViewModel.SubscribeForNeedEvent.SubscriptionSuccess) {
                navController.popBackStack()
            }
        }
    }

    // The top bar's title switches to "Subscribed" once state.success is true, while the form
    // below stays on screen.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(if (state.success) "Subscribed" else "Subscribe for Need") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {

            // Credit warning
            if (state.remainingCredits == 0) {
                // Zero credits gives the critical style and cannot subscribe. Its buy action
                // opens the notification purchase, the same route used by the lower button.
                CreditWarningCard(
                    title = "No Credits Available",
                    message = "You need to purchase notification credits to subscribe",
                    onBuyCredits = { navController.navigate(MainDestination.NotificationPurchase.createRoute()) },
                    isCritical = true
                )
                Spacer(modifier = Modifier.height(16.dp))
            } else if (state.remainingCredits <= 2) {
                // Any count of two or less that is not zero lands here, including negative values.
                // For example, 2 produces the message "You have 2 credits remaining".
                CreditWarningCard(
                    title = "Low Notification Credits",
                    message = "You have ${state.remainingCredits} credits remaining",
                    onBuyCredits = { navController.navigate(MainDestination.NotificationPurchase.createRoute()) },
                    isCritical = false
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Action button
            if (state.remainingCredits > 0) {
                // Enabled only when the view model reports the form valid and no request is in
                // flight, so once isLoading is set, repeated taps cannot call onSubmit again.
                Button(
                    onClick = { viewModel.subscribeForNeed() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    enabled = state.isFormValid && !state.isLoading,
                    contentPadding = PaddingValues(16.dp)
                ) {
                    // The label follows isLoading, so it returns to "Subscribe" when loading ends,
                    // whether the request succeeded or failed.
                    Text(if (state.isLoading) "Subscribing..." else "Subscribe")
                }
            } else {
                // Shown whenever remainingCredits is zero or below, this takes the place of the
                // submit button. As a result, onSubmit cannot be reached from this screen without
                // credits.
                Button(
                    onClick = { navController.navigate(MainDestination.NotificationPurchase.createRoute()) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.error
                    ),
                    contentPadding = PaddingValues(16.dp)
                ) {
                    Text("Buy Credits")
                }
            }

            // Validation message
            if (!state.isFormValid && state.productType.isNotEmpty()) {
                // The hint appears only after something has been typed into the product type
                // field, so a fresh empty form does not start with an error. Example: productType
                // "maize" while the view model still reports isFormValid false shows this card.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant
                    )
                ) {
                    Text("Please fill in all required fields")
                }
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Product Type
            OutlinedTextField(
                value = state.productType,
                onValueChange = viewModel::updateProductType,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Product Type *") },
                placeholder = { Text("Enter product type") },
                singleLine = true
            )

            // Spacers between fields only set vertical rhythm: 16 dp between groups and 8 dp
            // inside a group.
            Spacer(modifier = Modifier.height(16.dp))

            // Quantity
            Text(
                text = "Quantity *",
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Both lambdas send an absolute value computed from the quantity captured at this
            // composition. Two taps before a recomposition therefore send the same value twice.
            // The stepper only blocks going below 1, so any upper limit is up to the view model.
            QuantitySelector(
                quantity = state.quantity,
                onDecrease = { viewModel.updateQuantity(state.quantity - 1) },
                onIncrease = { viewModel.updateQuantity(state.quantity + 1) }
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Location fields
            OutlinedTextField(
                value = state.region,
                onValueChange = viewModel::updateRegion,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Region") },
                placeholder = { Text("Enter region") },
                singleLine = true
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Region, zone, woreda and kebele are free-text fields passed straight through to
            // their own view-model callbacks, and none of them carries the required-field
            // asterisk.
            OutlinedTextField(
                value = state.zone,
                onValueChange = viewModel::updateZone,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Zone") },
                placeholder = { Text("Enter zone") },
                singleLine = true
            )

            Spacer(modifier = Modifier.height(8.dp))

            OutlinedTextField(
                value = state.woreda,
                onValueChange = viewModel::updateWoreda,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Woreda") },
                placeholder = { Text("Enter woreda") },
                singleLine = true
            )

            Spacer(modifier = Modifier.height(8.dp))

            OutlinedTextField(
                value = state.kebele,
                onValueChange = viewModel::updateKebele,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Kebele") },
                placeholder = { Text("Enter kebele") },
                singleLine = true
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Delivery time
            OutlinedTextField(
                value = state.deliveryTime,
                onValueChange = viewModel::updateDeliveryTime,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Delivery Time") },
                placeholder = { Text("Enter delivery time") },
                singleLine = true
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Payment details
            OutlinedTextField(
                value = state.paymentMethod,
                onValueChange = viewModel::updatePaymentMethod,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Payment Method") },
                placeholder = { Text("Enter payment method") },
                singleLine = true
            )

            Spacer(modifier = Modifier.height(8.dp))

            OutlinedTextField(
                value = state.paymentTerms,
                onValueChange = viewModel::updatePaymentTerms,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Payment Terms") },
                placeholder = { Text("Enter payment terms") },
                singleLine = true
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Buyer type selection
            Text(
                text = "Buyer Type",
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Selection is a plain string comparison against "personal" and "resale". A buyerType
            // matching neither leaves both chips unselected, and tapping the chip that is already
            // selected sends the same value again rather than clearing it.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                FilterChip(
                    selected = state.buyerType == "personal",
                    onClick = { viewModel.updateBuyerType("personal") },
                    label = { Text("Personal") }
                )
                FilterChip(
                    selected = state.buyerType == "resale",
                    onClick = { viewModel.updateBuyerType("resale") },
                    label = { Text("Resale") }
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Budget range
            OutlinedTextField(
                value = state.budgetRange,
                onValueChange = viewModel::updateBudgetRange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Budget Range") },
                placeholder = { Text("Enter budget range") },
                singleLine = true
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Max notifications slider
            Text(
                text = "Maximum Notifications: ${state.maxNotifications}",
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The slider works in floats while state holds an Int. Its value is converted to Float
            // for display, and each change is rounded back with roundToInt before it reaches the view
            // model, so only whole numbers inside 1..20 are sent.
            Slider(
                value = state.maxNotifications.toFloat(),
                onValueChange = { viewModel.updateMaxNotifications(it.roundToInt()) },
                modifier = Modifier.fillMaxWidth(),
                valueRange = 1f..20f,
                steps = 18
            )
            // Helper text under the slider. It is static and does not depend on state.
            Text(
                text = "Limit the number of supplier notifications you'll receive",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )

            // Error message
            state.error?.let { error ->
                Spacer(modifier = Modifier.height(16.dp))
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.errorContainer
                    )
                ) {
                    Text(error)
                }
            }

            // Success message
            if (state.success) {
                Spacer(modifier = Modifier.height(16.dp))
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer
                    )
                ) {
                    Text("Subscription created")
                }
            }

            // Leaves extra empty space after the last card so the end of the form can be scrolled
            // clear of the bottom edge.
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}

/**
 * Stateless warning card. The isCritical flag alone picks every colour: full errorContainer or the
 * same colour at 0.8 alpha for the background, error or onErrorContainer for the icon and text,
 * and error or primary for the button. The buy callback is handed to the button unchanged.
 */
@Composable
private fun CreditWarningCard(
    title: String,
    message: String,
    onBuyCredits: () -> Unit,
    isCritical: Boolean
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = if (isCritical) {
                MaterialTheme.colorScheme.errorContainer
            } else {
                // Lowering alpha to 0.8 keeps the same hue but lets the surface behind show
                // through slightly, which sets the low-credit card apart from the zero-credit one.
                MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.8f)
            }
        )
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Warning,
                    contentDescription = "Warning",
                    tint = if (isCritical) {
                        MaterialTheme.colorScheme.error
                    } else {
                        MaterialTheme.colorScheme.onErrorContainer
                    }
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = title,
                    fontWeight = FontWeight.Bold,
                    color = if (isCritical) {
                        MaterialTheme.colorScheme.error
                    } else {
                        MaterialTheme.colorScheme.onErrorContainer
                    },
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = message,
                color = if (isCritical) {
                    MaterialTheme.colorScheme.error
                } else {
                    MaterialTheme.colorScheme.onErrorContainer
                },
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The button is the card's only interactive element. The card itself has no click
            // handler.
            Button(
                onClick = onBuyCredits,
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isCritical) {
                        MaterialTheme.colorScheme.error
                    } else {
                        MaterialTheme.colorScheme.primary
                    }
                )
            ) {
                Text("Buy Credits")
            }
        }
    }
}

/**
 * Stateless stepper that displays the quantity it is given and reports taps through the two
 * callbacks, leaving the new value to be computed by the caller.
 */
@Composable
private fun QuantitySelector(
    quantity: Int,
    onDecrease: () -> Unit,
    onIncrease: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        )
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The weight takes up the leftover width of the row, which pushes the minus, number
            // and plus group to the right edge.
            Text(
                text = "Quantity",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Disabled at 1 or below, so this control never requests a value under 1. A
                // quantity that is already lower is shown as it is, but cannot be decreased
                // further.
                IconButton(
                    onClick = onDecrease,
                    enabled = quantity > 1
                ) {
                    Text("-")
                }
                Text(
                    text = quantity.toString(),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // The plus button is always enabled, so it sets no upper bound of its own.
                IconButton(onClick = onIncrease) {
                    Text("+")
                }
            }
        }
    }
}
