/*
 * Draws a back-arrow icon button that pops the given NavController's back stack when tapped; call
 * Content() from a composable scope.
 */
package com.renvavex.feature.notification.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * 返回按钮图标组件
 */
internal class BackNavigationIcon(private val navController: NavController) {
    @Composable
    fun Content() {
        // popBackStack returns whether anything was popped; the result is ignored, so a tap with
        // nothing left to pop does nothing.
        IconButton(
            onClick = { navController.popBackStack() }
        ) {
            // The tint comes from the current MaterialTheme's onPrimaryContainer colour, so it
            // follows theme changes.
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "返回",
                tint = MaterialTheme.colorScheme.onPrimaryContainer
            )
        }
    }
}
