/*
 * Draws an icon button with a back arrow and calls onBack when it is tapped.
 */
package com.renvavex.feature.supplier_workflow.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun SupplierOrderBackButton(onBack: () -> kotlin.Unit) {
    IconButton(onClick = onBack) {
        // "Back" is the content description that accessibility services read out.
        Icon(Icons.Default.ArrowBack, "Back")
    }
}
