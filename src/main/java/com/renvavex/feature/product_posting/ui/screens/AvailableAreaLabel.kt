package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// The area name as a plain label
internal class AvailableAreaLabel(
    private val area: String
) {
    /**
     * Composable, so it can only be invoked from another composable function.
     */
    @Composable
    operator fun invoke() {
        Text(text = area)
    }
}
