/*
 * Renders the footer buttons of the stepped posting flow and turns taps into view model events.
 * Each label, the Back button's visibility and each click target come from the current step and
 * flags in the shared state, so the row redraws whenever the view model changes step.
 */
package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvavex.feature.product_posting.ui.viewmodels.PostingStep
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingState
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel
import com.renvavex.ui.components.PrimaryButton

@Composable
internal fun ActionRow(uiState: State<ProductPostingState>, viewModel: ProductPostingViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The Back button is hidden on the DETAILS step, which is treated as the first step, so
        // there the primary button fills the row alone.
        if (uiState.value.currentStep != PostingStep.DETAILS) {
            OutlinedButton(
                onClick = { viewModel.onEvent(ProductPostingEvent.PreviousStep) },
                modifier = Modifier
                    .weight(1f)
                    .height(56.dp)
            ) { Text("Back") }
        }

        // Weights of 1 and 2 give the primary button two thirds of the width when Back is shown.
        PrimaryButton(
            text = when (uiState.value.currentStep) {
                PostingStep.REVIEW -> {
                    // Edit mode is checked first, so a state with both flags set shows "Update
                    // Product".
                    when {
                        uiState.value.isEditMode -> "Update Product"
                        uiState.value.isLiveMode -> "Post & Go Live"
                        else -> "Publish Now"
                    }
                }
                else -> "Continue"
            },
            onClick = {
                if (uiState.value.currentStep == PostingStep.REVIEW) {
                    // Only the REVIEW step submits, and every other step just advances.
                    viewModel.onEvent(ProductPostingEvent.Submit)
                } else {
                    viewModel.onEvent(ProductPostingEvent.NextStep)
                }
            },
            modifier = Modifier
                .weight(2f)
                .height(56.dp),
            isLoading = uiState.value.isLoading
        )
    }
}
