/*
 * Draws the AI consultation icon with the auto-awesome image and a tint that follows the shared
 * notification state.
 */
package com.renvavex.feature.notification.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

import com.renvavex.feature.notification.ui.NotificationState

internal class AiConsultationIconContent(
    private val state: State<NotificationState>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The tint reads state.value during composition, so a change to isAiConsultationActive
        // recomposes the icon. True gives a fixed amber, and false gives the theme's onSurface
        // colour at half opacity.
        Icon(
            imageVector = Icons.Default.AutoAwesome,
            contentDescription = "AI Consultation",
            tint = if (state.value.isAiConsultationActive) Color(0xFFFFB300) else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f) // Amber when active
        )
    }

}
