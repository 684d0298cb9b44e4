/*
 * Draws the back button as an IconButton that calls the supplied onBack on tap. Its content comes
 * from a shared composable lambda instead of being built here.
 */
package com.renvavex.feature.notification.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class NotificationBackButtonContent(
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = onBack,
            content = ComposableSingletonsNotificationListScreenKt.lambda_1
        )
    }

}
