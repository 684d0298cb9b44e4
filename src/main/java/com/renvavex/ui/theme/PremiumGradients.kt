/*
 * Holds shared gradient brushes for the app theme, each built once when the object is first
 * accessed and then reused by every caller. Each brush blends two colour stops, and PremiumStyles
 * uses PremiumMesh as its default page background.
 */
package com.renvavex.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object PremiumGradients {
    /**
     * linearGradient with no start or end offsets runs diagonally from the top-left to the
     * bottom-right of whatever area it fills, so one brush stretches to any size.
     */
    val Bronze = Brush.linearGradient(
        colors = listOf(
            Color(0xFFCD7F32),
            Color(0xFFFFE5B4)
        )
    )

    val Silver = Brush.linearGradient(
        colors = listOf(
            Color(0xFFB0C4DE),
            Color(0xFFF5F5F5)
        )
    )

    val Gold = Brush.linearGradient(
        colors = listOf(
            Color(0xFFFFD700),
            Color(0xFFFFF8DC)
        )
    )

    val Platinum = Brush.linearGradient(
        colors = listOf(
            Color(0xFFE5E4E2),
            Color(0xFFFFFFFF)
        )
    )

    val PremiumMesh = Brush.linearGradient(
        colors = listOf(
            Color(0xFF6A11CB),
            Color(0xFF2575FC)
        )
    )

    /**
     * This is the only vertical brush here: it blends from top to bottom and stays constant across
     * the width.
     */
    val SubtleBackground = Brush.verticalGradient(
        colors = listOf(
            Color(0xFFF8F9FA),
            Color(0xFFE9ECEF)
        )
    )

    /**
     * It starts on the same stop as Gold, and only the second stop differs.
     */
    val PremiumGold = Brush.linearGradient(
        colors = listOf(
            Color(0xFFFFD700), // Gold
            Color(0xFFFFA500)
        )
    )

    val PremiumTeal = Brush.linearGradient(
        colors = listOf(
            Color(0xFF006064),
            Color(0xFF00BCD4)
        )
    )

    val ModernBlue = Brush.linearGradient(
        colors = listOf(
            Color(0xFF1E3A8A),
            Color(0xFF3B82F6)
        )
    )

    val DeepOcean = Brush.linearGradient(
        colors = listOf(
            Color(0xFF0F172A),
            Color(0xFF1E3A8A)
        )
    )
}
