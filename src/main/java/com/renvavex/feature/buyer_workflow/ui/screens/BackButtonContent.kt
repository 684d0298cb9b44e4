package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Back arrow in an IconButton, so tapping anywhere on the button calls onBackClick.
 */
@Composable
private fun BackButtonContent(onBackClick: () -> Unit) = IconButton(
  onClick = onBackClick
) {
  Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
}
