/*
 * Compose helpers that apply theme styling to layouts: a modifier chain that draws a translucent
 * rounded panel, and a full-size container that paints a gradient behind its content.
 */
package com.renvavex.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Clipping comes first so the fill stays inside the rounded corners, and the one-pixel-wide border
 * reuses the same radius so it traces that edge.
 */
fun Modifier.glassmorphism(
    cornerRadius: Dp = 16.dp,
    backgroundColor: Color = Color.White.copy(alpha = 0.15f),
    borderColor: Color = Color.White.copy(alpha = 0.3f)
): Modifier = this
    .clip(RoundedCornerShape(cornerRadius))
    .background(backgroundColor)
    .border(1.dp, borderColor, RoundedCornerShape(cornerRadius))

@Composable
fun PremiumBackground(
    modifier: Modifier = Modifier,
    brush: Brush = PremiumGradients.PremiumMesh,
    content: @Composable () -> Unit
) {
    // fillMaxSize follows the caller's modifier, so the gradient fills whatever space remains
    // after the caller's own sizing or padding.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(brush)
    ) {
        content()
    }
}
