/*
 * Draws a brand mark: a 32 dp logo icon tinted with one shared color, followed by a bold wordmark
 * unless showText is false.
 */
package com.renvavex.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The single color parameter tints both the icon and the text, so one argument recolors the whole
 * mark, while modifier applies only to the outer Row.
 */
@Composable
fun RenvavexLogo(
    modifier: Modifier = Modifier,
    showText: Boolean = true,
    color: Color = Color(0xFF006064)
) {
    // spacedBy puts the 8 dp gap only between children, so a lone icon gets no trailing space.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The app's own Icon composable from this package, taking a drawable id
        Icon(
            R.drawable.ic_logo,
            null,
            tint = color,
            size = 32.dp
        )
        if (showText) {
            Text(
                text = "RENVAVEX",
                color = color,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.sp
            )
        }
    }
}
