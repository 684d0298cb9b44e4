/*
 * Holds a click callback and draws a back-arrow icon button that runs it whenever the instance is
 * called inside a composition.
 */
package com.renvavex.feature.payment.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

// Navigation icon of the notification fee payment screen; invokes onBack when clicked.
internal class BackIconButton(private val onBack: () -> Unit) {
    /**
     * Because invoke is an operator, an instance is called like a composable function, as
     * button().
     */
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = onBack
        ) {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null
            )
        }
    }
}
