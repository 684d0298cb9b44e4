/*
 * Handles the top-bar back arrow for the posting flow. On the DETAILS step it leaves the screen by
 * popping the navigation stack, and on any other step it asks the view model to go back one step.
 */
package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.renvavex.feature.product_posting.ui.viewmodels.PostingStep
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingState
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel

@Composable
internal fun BackButton(
    navController: NavController,
    viewModel: ProductPostingViewModel, uiState: State<ProductPostingState>
) {
    IconButton(onClick = {
        if (uiState.value.currentStep == PostingStep.DETAILS) {
            // Leaving from here sends no event to the view model.
            navController.popBackStack()
        } else {
            viewModel.onEvent(ProductPostingEvent.PreviousStep)
        }
    }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
}
