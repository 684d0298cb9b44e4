/*
 * Renders a scrolling form where a supplier picks a product type, a promotion placement and a
 * number of weeks, sees a running cost, and submits. The product type and week count are read from
 * the shared view model's UI state, and every edit goes back through its update methods, so the
 * view model holds those values. The placement choice is kept in local Compose state. The private
 * composables hold no state of their own: each receives its current value and a callback, and the
 * top-level screen wires them to state. Submitting calls the view model and then pops this
 * destination off the navigation stack.
 */
package com.renvavex.feature_onboarding_supplier.ui

import com.renvavex.feature_onboarding_supplier.ui.viewmodels.SupplierOnboardingEvent
import androidx.compose.material3.Icon
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.Icons
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.renvavex.feature_onboarding_supplier.ui.viewmodels.SupplierOnboardingViewModel
import androidx.compose.runtime.collectAsState

/**
 * Entry composable for the promotion screen. The caller must supply the same view model instance
 * that holds the onboarding state, since this screen reads and writes promotion fields on it.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun ProductPromotionScreen(
    navController: NavController,
    viewModel: SupplierOnboardingViewModel
) {
    // Collecting the state flow makes the screen recompose whenever the view model emits a new UI
    // state, which is how typed product names and week changes appear on screen.
    val uiState by viewModel.uiState.collectAsState()
    // Held only in this composable's remembered state, so it starts at "main_screen" each time the
    // screen enters composition and is lost when it leaves. The strings must match the type keys
    // used in PromotionTypeSelection.
    var promotionType by remember { mutableStateOf("main_screen") }

    // The floating button submits first and then navigates back, so submitPromotion is always
    // invoked while this screen is still current. Applying the scaffold padding values to the
    // content keeps the form clear of the scaffold's bars and button area.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Product Promotion") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        },
        floatingActionButton = {
            ExtendedFloatingActionButton(
                onClick = {
                    viewModel.onEvent(SupplierOnboardingEvent.SavePromotion)
                    navController.popBackStack()
                },
                icon = { Icon(Icons.Default.Check, contentDescription = null) },
                text = {
                    Text("Save Promotion")
                }
            )
        }
    ){ paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = "Promote Your Products",
                style = MaterialTheme.typography.headlineSmall
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = "10 birr per product type per week",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )

            Spacer(modifier = Modifier.height(24.dp))

            // This is a controlled field: the text shown is uiState.productType, so a keystroke
            // appears only after updateProductType produces a new state.
            PromotionProductTypeInput(
                productType = uiState.productType,
                onProductTypeChange = {
                    viewModel.onEvent(SupplierOnboardingEvent.ProductTypeChanged(it))
                }
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Selection writes straight into the local promotionType, which recomposes the options
            // with the new radio button checked.
            PromotionTypeSelection(
                selectedType = promotionType,
                onTypeSelected = {
                    promotionType = it
                }
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The week count comes in from uiState and changes go back through
            // updatePromotionWeeks. The same value feeds the cost card below, so both stay in
            // step.
            PromotionDurationInput(
                weeks = uiState.promotionWeeks,
                onWeeksChange = {
                    viewModel.onEvent(SupplierOnboardingEvent.PromotionWeeksChanged(it))
                }
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Receives only the week count, so the total shown does not depend on the product type
            // or the chosen placement.
            PromotionCostCalculation(
                weeks = uiState.promotionWeeks
            )

        }
    }
}

/**
 * Labelled single-line text input that keeps no state of its own and forwards every change to its
 * caller.
 */
@Composable
private fun PromotionProductTypeInput(
    productType: String,
    onProductTypeChange: (String) -> Unit
) {
    Column {
        Text(
            text = "Product Type",
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.labelMedium
        )
        // singleLine keeps the value on one row and stops the Enter key from inserting line
        // breaks.
        OutlinedTextField(
            value = productType,
            onValueChange = onProductTypeChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = {
                Text("Enter product type")
            },
            singleLine = true
        )
    }
}

/**
 * Draws three fixed placement options inside one card. Exactly one appears selected when
 * selectedType equals "main_screen", "notification" or "both", and none does for any other string.
 */
@Composable
private fun PromotionTypeSelection(
    selectedType: String,
    onTypeSelected: (String) -> Unit
) {
    Column {
        Text(
            text = "Promotion Type",
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.labelMedium
        )

        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant
            )
        ) {
            // Each option passes the shared onTypeSelected through unchanged, so picking one
            // replaces the previous choice rather than adding to it.
            Column(modifier = Modifier.padding(16.dp)) {
                PromotionTypeOption(
                    type = "main_screen",
                    label = "Main Screen",
                    description = "Featured on app main screen",
                    selected = selectedType == "main_screen",
                    onSelected = onTypeSelected
                )

                Spacer(modifier = Modifier.height(12.dp))

                PromotionTypeOption(
                    type = "notification",
                    label = "Notification",
                    description = "Push notifications to buyers",
                    selected = selectedType == "notification",
                    onSelected = onTypeSelected
                )

                Spacer(modifier = Modifier.height(12.dp))

                PromotionTypeOption(
                    type = "both",
                    label = "Both",
                    description = "Main screen and notifications",
                    selected = selectedType == "both",
                    onSelected = onTypeSelected
                )
            }
        }
    }
}

/**
 * One selectable row that reports its own type key upward. Whether it is shown as selected is
 * decided by the parent, not here.
 */
@Composable
private fun PromotionTypeOption(
    type: String,
    label: String,
    description: String,
    selected: Boolean,
    onSelected: (String) -> Unit
) {
    // Making the whole row clickable lets a tap on the label or description select the option, not
    // only a tap on the radio circle.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelected(type) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The radio button calls the same callback as the row, so both tap targets give the same
        // result.
        RadioButton(
            selected = selected,
            onClick = { onSelected(type) }
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Weight 1f gives the text column the rest of the row's width after the radio button and
        // spacer, so long descriptions wrap instead of pushing past the edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = label,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Medium
            )
            Text(
                text = description,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

/**
 * Stepper for the week count, kept between 1 and 12 inclusive by its buttons. It does not clamp a
 * value that arrives already outside that range; it only blocks steps further out.
 */
@Composable
private fun PromotionDurationInput(
    weeks: Int,
    onWeeksChange: (Int) -> Unit
) {
    Column {
        Text(
            text = "Promotion Duration",
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.labelMedium
        )

        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant
            )
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = "Number of Weeks",
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyMedium
                )

                Spacer(modifier = Modifier.height(12.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both the enabled flag and the check inside onClick stop the count at 1. At
                    // weeks = 2 a tap sends 1; at weeks = 1 the button is disabled and a stray
                    // click sends nothing.
                    IconButton(
                        onClick = {
                            if (weeks > 1) {
                                onWeeksChange(weeks - 1)
                            }
                        },
                        enabled = weeks > 1
                    ) {
                        Icon(Icons.Default.Remove, contentDescription = "Fewer weeks")
                    }
                    Text(
                        text = "$weeks weeks",
                        modifier = Modifier.padding(horizontal = 16.dp),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // Mirrors the decrement bound at the top end: at weeks = 11 a tap sends 12,
                    // and at 12 the button is disabled.
                    IconButton(
                        onClick = {
                            if (weeks < 12) {
                                onWeeksChange(weeks + 1)
                            }
                        },
                        enabled = weeks < 12
                    ) {
                        Icon(Icons.Default.Add, contentDescription = "More weeks")
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = "Recommended: 2-4 weeks for best results",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Summary card showing the rate, duration and total for the given week count.
 */
@Composable
private fun PromotionCostCalculation(weeks: Int) {
    // Applies a flat rate of 10 per week; for example, 3 weeks gives 30. The result is only
    // displayed and is not passed to the view model from here.
    val totalCost = weeks * 10

    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer
        )
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "Cost Calculation",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            Spacer(modifier = Modifier.height(12.dp))

            CostDetailRow(
                label = "Weekly rate",
                value = "10 birr per week"
            )
            CostDetailRow(
                label = "Duration",
                value = "$weeks weeks"
            )

            Spacer(modifier = Modifier.height(8.dp))
            Divider()
            Spacer(modifier = Modifier.height(8.dp))

            // Bold weight on the total row sets it apart from the two detail rows above the
            // divider.
            CostDetailRow(
                label = "Total Cost",
                value = "$totalCost birr",
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "Payment will be processed via Telebirr",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onPrimaryContainer
            )
        }
    }
}

/**
 * Two-column text row with a shared optional font weight, which is normal unless the caller passes
 * another.
 */
@Composable
private fun CostDetailRow(
    label: String,
    value: String,
    fontWeight: FontWeight = FontWeight.Normal
) {
    // SpaceBetween puts the label at the left edge and the value at the right. Top alignment keeps
    // them level if either text wraps onto more lines.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = label,
            fontWeight = fontWeight,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = value,
            fontWeight = fontWeight,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
