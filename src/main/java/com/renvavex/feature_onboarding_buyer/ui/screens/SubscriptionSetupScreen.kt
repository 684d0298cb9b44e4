/*
 * Renders the buyer's product-preference form inside a Scaffold and binds it to
 * BuyerOnboardingViewModel. Data flows one way: the screen collects uiState, each text field shows
 * its own slice of that state, and each edit goes back as a BuyerOnboardingEvent for the view
 * model to apply. The buying reason is read from uiState and shown as two radio buttons. The
 * floating button moves on to the supplier selection route through the NavController that is
 * passed in.
 */
package com.renvavex.feature_onboarding_buyer.ui.screens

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.renvavex.feature_onboarding_buyer.ui.viewmodels.BuyerOnboardingEvent
import com.renvavex.feature_onboarding_buyer.ui.viewmodels.BuyerOnboardingViewModel

/**
 * Subscription setup screen for buyers.
 * 
 * Collects the product type, quantity, delivery place, delivery time
 * and shows the buying reason.
 * 
 * @param navController NavController for navigation
 * @param viewModel ViewModel managing the onboarding state
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubscriptionSetupScreen(
    navController: NavController,
    viewModel: BuyerOnboardingViewModel
) {
    // The by delegate reads the latest uiState value, and collectAsState recomposes the screen
    // whenever the view model emits a new state.
    val uiState by viewModel.uiState.collectAsState()
    
    // The Scaffold's inner padding is applied before the 16dp margin and the vertical scroll, so
    // the form starts below the top app bar and still scrolls as a whole when it is taller than
    // the screen.
    Scaffold(
        topBar = { TopAppBar(title = { Text("Subscription Setup") }) },
        floatingActionButton = {
            FloatingActionButton(onClick = { 
                navController.navigate("buyer_supplier_selection") 
            }) {
                // The content description gives screen readers a label for this icon-only button.
                Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = "Next")
            }
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = "Set up your product preferences", style = MaterialTheme.typography.headlineSmall)
            
            // Each field below is controlled: it shows the value held in uiState, and every
            // keystroke is sent as an event. Typed text only appears once the view model writes it
            // into uiState and the new state is collected again.
            Spacer(modifier = Modifier.height(24.dp))
            
            // Product type input
            OutlinedTextField(
                value = uiState.productType,
                onValueChange = { value -> 
                    viewModel.onEvent(BuyerOnboardingEvent.ProductTypeChanged(value))
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("What product do you need?") },
                placeholder = { Text("e.g., rice, wheat, pulses, spices") }
            )
            
            // Quantity is stored as a plain String with no keyboard type or filter here, so any
            // text the user types is passed to QuantityChanged unchanged.
            Spacer(modifier = Modifier.height(16.dp))
            
            // Quantity input
            OutlinedTextField(
                value = uiState.quantity,
                onValueChange = { value -> 
                    viewModel.onEvent(BuyerOnboardingEvent.QuantityChanged(value))
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("How much quantity do you need?") }
            )
            
            Spacer(modifier = Modifier.height(16.dp))
            
            // Delivery place input
            OutlinedTextField(
                value = uiState.deliveryPlace,
                onValueChange = { value -> 
                    viewModel.onEvent(BuyerOnboardingEvent.DeliveryPlaceChanged(value))
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Where should it be delivered?") }
            )
            
            Spacer(modifier = Modifier.height(16.dp))
            
            // Delivery time input
            OutlinedTextField(
                value = uiState.deliveryTime,
                onValueChange = { value -> 
                    viewModel.onEvent(BuyerOnboardingEvent.DeliveryTimeChanged(value))
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("When should it be delivered?") }
            )
            
            // The buying reason has no event wired here, so these buttons only reflect the value
            // the view model already holds.
            Spacer(modifier = Modifier.height(16.dp))
            
            // Buying reason selection
            Text(text = "Buying Reason:", style = MaterialTheme.typography.labelMedium)
            // The row aligns its children to the top. The 12dp top padding on each label moves the
            // text down toward the middle of the radio button next to it.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Selection uses an exact, case-sensitive string comparison. A state value of
                // "personal consumption" selects this button. "Personal Consumption", an empty
                // string or any other value leaves both buttons unselected.
                RadioButton(
                    selected = uiState.buyingReason == "personal consumption",
                    onClick = { }
                )
                Text(
                    text = "Personal Consumption",
                    modifier = Modifier.padding(top = 12.dp)
                )
                
                // This gap keeps the second option's button visibly apart from the first option's
                // label.
                Spacer(modifier = Modifier.width(16.dp))
                
                // Only the exact value "resale" selects this button. Since both checks compare
                // against one field, at most one of the two buttons can appear selected.
                RadioButton(
                    selected = uiState.buyingReason == "resale",
                    onClick = { }
                )
                Text(
                    text = "Resale",
                    modifier = Modifier.padding(top = 12.dp)
                )
            }
        }
    }
}
