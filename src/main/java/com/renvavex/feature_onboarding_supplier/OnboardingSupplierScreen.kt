/*
 * Renders supplier onboarding from the view model's products text and isSaving flag, collected as
 * Compose state so each change recomposes the column. Typing goes straight to onProductsChanged.
 * The outlined button only navigates to the product promotion route and saves nothing. Finish
 * hands onComplete to completeOnboarding, which decides whether and when onComplete runs. Finish
 * is disabled while a save is running, so a second tap cannot start another save.
 */
package com.renvavex.feature_onboarding_supplier

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Store
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.renvavex.core.navigation.MainDestination

/**
 * Supplier onboarding: what the supplier sells, an offer to promote products, then Finish, which
 * saves and calls onComplete.
 */
@Composable
fun OnboardingSupplierScreen(
    navController: NavHostController,
    onComplete: () -> Unit,
    viewModel: OnboardingSupplierViewModel = hiltViewModel()
) {
    // products is the raw comma separated text; the view model splits and trims it only when
    // Finish is pressed.
    val products by viewModel.products.collectAsState()
    // isSaving is true from the Finish tap until the save coroutine ends, whether it succeeds or
    // fails.
    val isSaving by viewModel.isSaving.collectAsState()
    Scaffold(topBar = { TopAppBar(title = { Text("Supplier Onboarding") }) }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is decorative, so contentDescription is null and accessibility services
            // skip it.
            Icon(
                Icons.Default.Store,
                contentDescription = null,
                modifier = Modifier.size(96.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Text("Start selling on Renvavex", style = MaterialTheme.typography.headlineSmall)
            OutlinedTextField(
                value = products,
                onValueChange = viewModel::onProductsChanged,
                label = { Text("Products or services you offer (comma separated)") },
                modifier = Modifier.fillMaxWidth()
            )
            // This screen stays on the back stack, so the typed products are still there when the
            // user comes back, as long as its view model is kept.
            OutlinedButton(
                onClick = { navController.navigate(MainDestination.ProductPromotionScreen.route) },
                modifier = Modifier.fillMaxWidth()
            ) { Text("Promote your products") }
            Button(
                onClick = { viewModel.completeOnboarding(onComplete) },
                enabled = !isSaving,
                modifier = Modifier.fillMaxWidth()
            ) { Text("Finish") }
        }
    }
}
