/*
 * Draws one buyer requirement as a card body: its product name, its quantity with unit and its
 * notification limit, then two full-width buttons. The first button's click action, colours, icon
 * and label all depend on whether AI matching is enabled in the shared dashboard state. When it is
 * enabled, a click sends a RunAiSelection event for this requirement to the view model; otherwise
 * it calls the unlock navigation callback. The second button always calls the offers navigation
 * callback and shows the requirement's notification count.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Stars
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.renvavex.core.domain.models.BuyerRequirement
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerDashboardEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerDashboardState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerDashboardViewModel

@Composable
private fun RequirementCardContent(
    requirement: BuyerRequirement,
    uiState: State<BuyerDashboardState>,
    viewModel: BuyerDashboardViewModel,
    onNavigateToAiUnlock: () -> Unit,
    onNavigateToInquiryResponses: () -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(requirement.productName, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Text("Qty: ${requirement.quantity} ${requirement.unit}")
        Text("Notifications: ${requirement.notificationLimit}")
        Spacer(Modifier.height(8.dp))
        // The state is read when the click happens, not when the lambda is built, so a click acts
        // on the flag's current value.
        val buttonOnClick = {
            if (uiState.value.isAiMatchingEnabled) {
                viewModel.onEvent(BuyerDashboardEvent.RunAiSelection(requirement.id))
            } else {
                onNavigateToAiUnlock()
            }
        }
        // With AI matching enabled the default colours are used; otherwise the container takes the
        // theme's tertiary colour, which sets the locked button apart.
        val buttonColors = if (uiState.value.isAiMatchingEnabled) {
            ButtonDefaults.buttonColors()
        } else {
            ButtonDefaults.buttonColors(MaterialTheme.colorScheme.tertiary)
        }
        // The button is disabled while isLoading is true, which blocks both the selection event
        // and the unlock navigation.
        Button(
            onClick = buttonOnClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = !uiState.value.isLoading,
            colors = buttonColors
        ) {
            // Neither icon has a content description; the label text beside it gives the meaning.
            Icon(if (uiState.value.isAiMatchingEnabled) Icons.Default.Stars else Icons.Default.AutoAwesome, null)
            Spacer(Modifier.width(8.dp))
            Text(if (uiState.value.isAiMatchingEnabled) "Run AI Best-Match Selection" else "Unlock AI Matching (20 ETB)")
        }
        Spacer(Modifier.height(8.dp))
        OutlinedButton(
            onClick = onNavigateToInquiryResponses,
            modifier = Modifier.fillMaxWidth()
        ) {
            Icon(Icons.Default.Notifications, null)
            Spacer(Modifier.width(8.dp))
            // The count shown here is the requirement's notificationCount, which is separate from
            // the notificationLimit shown above.
            Text("View Received Offers (${requirement.notificationCount})")
        }
    }
}
