/*
 * Back-arrow icon buttons that run a supplied callback on click: a private composable function,
 * and a class whose invoke is composable, so an instance can be called like a composable function
 * inside composition.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
private fun BackIconButtonContent(onBackClick: () -> Unit) = IconButton(
  onClick = onBackClick
) {
  // The content description is null, so this icon has no spoken label, unlike the class's icon,
  // which is labelled "Back".
  Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
}

/**
 * Composable lambda for back button.
 */
internal class BackButtonContent(
    private val onBack: () -> Unit
) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onBack) {
            Icon(Icons.Default.ArrowBack, contentDescription = "Back")
        }
    }
}
