/*
 * Shows the bold top-bar title, picking "Edit Product" or "Product Setup" from the edit-mode flag
 * in the shared state.
 */
package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingState

@Composable
internal fun ProductPostingTitle(uiState: State<ProductPostingState>) {
    Text(
        if (uiState.value.isEditMode) "Edit Product" else "Product Setup",
        fontWeight = FontWeight.Bold
    )
}
