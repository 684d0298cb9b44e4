/*
 * Draws a two-option Product/Service segmented control whose selection mirrors isService in the
 * shared UI state. Each button's click sends an IsServiceToggled event through its own action
 * object. The highlighted segment therefore only moves once the view model updates the state that
 * uiState exposes.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel

/**
 * Composable content for service type selection.
 */
internal class ServiceChoiceRowContent(
    private val uiState: State<BuyerRequirementState>,
    private val viewModel: BuyerRequirementViewModel
) {
    @Composable
    operator fun invoke(
        scope: SingleChoiceSegmentedButtonRowScope
    ) {
        // with(scope) makes the SegmentedButton extension callable, because it exists only inside
        // a SingleChoiceSegmentedButtonRowScope.
        with(scope) {
            // Product is selected exactly when isService is false, so the two buttons can't both
            // be selected. Index 0 of a count of 2 gives it the leading-edge shape.
            SegmentedButton(
                selected = !uiState.value.isService,
                onClick = ServiceToggleOffAction(
                    viewModel
                ),
                shape = SegmentedButtonDefaults.itemShape(
                    index = 0,
                    count = 2
                ),
                label = { Text("Product") }
            )
            // Index 1 of 2 gives this button the trailing-edge shape.
            SegmentedButton(
                selected = uiState.value.isService,
                onClick = ServiceToggleOnAction(
                    viewModel
                ),
                shape = SegmentedButtonDefaults.itemShape(
                    index = 1,
                    count = 2
                ),
                label = { Text("Service") }
            )
        }
    }
}
