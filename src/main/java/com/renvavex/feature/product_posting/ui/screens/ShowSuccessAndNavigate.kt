/*
 * Confirms a successful save in a snackbar, then returns to the home route with the back stack
 * cleared.
 */
package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingState
import kotlinx.coroutines.delay

internal suspend fun showSuccessAndNavigate(
    snackbarHostState: SnackbarHostState,
    navController: NavController, uiState: State<ProductPostingState>
) {
    val successText = if (uiState.value.isEditMode) "Product updated successfully!" else "Product posted successfully!"
    snackbarHostState.showSnackbar(successText)
    // Waits another 1.5 s after the snackbar closes before navigating.
    delay(1500L)
    navController.navigate(MainDestination.Home.route) {
        // An inclusive popUpTo(0) removes the earlier destinations, so pressing Back from home
        // cannot reopen the form.
        popUpTo(0) { inclusive = true }
    }
}
