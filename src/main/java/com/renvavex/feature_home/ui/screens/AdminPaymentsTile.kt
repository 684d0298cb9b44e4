/*
 * Builds a Payments tile for a lazy grid by passing a fixed title, payment icon and primary
 * container color to GridActionTile.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The tile does no navigation itself; the caller's callback is handed on unchanged as the click
 * action.
 */
@Composable
fun LazyGridItemScope.AdminPaymentsTile(
    onNavigateToPayments: () -> Unit
) = GridActionTile(
    title = "Payments",
    icon = Icons.Default.Payment,
    containerColor = MaterialTheme.colorScheme.primaryContainer,
    onClick = onNavigateToPayments
)
