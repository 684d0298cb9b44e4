/*
 * Draws a square, clickable action tile for grid layouts: a Material 3 card holding a 40 dp icon
 * above a bold, centred title. The card's container colour comes from the caller when given;
 * otherwise it comes from the theme, chosen by whether the system is in dark mode. The caller's
 * onClick goes straight to the card, so the whole tile is the tap target.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A null containerColor means use the theme default. Any non-null colour is used as it is, in both
 * light and dark mode.
 */
@Composable
fun GridActionTile(
    title: String,
    icon: ImageVector,
    containerColor: Color? = null,
    onClick: () -> Unit
) {
    // This reads the device's dark-mode setting, not the MaterialTheme in scope. It picks the
    // fallback colours below.
    val isDark = isSystemInDarkTheme()
    // The elvis operator lets an explicit colour win. Only when containerColor is null does the
    // theme choose surfaceVariant in dark mode or primaryContainer in light mode.
    val baseColor = containerColor ?: if (isDark)
        MaterialTheme.colorScheme.surfaceVariant
    else
        MaterialTheme.colorScheme.primaryContainer
    val contentColor = if (isDark)
        MaterialTheme.colorScheme.onSurface
    else
        MaterialTheme.colorScheme.onSurfaceVariant

    // With aspectRatio(1f), the card is as tall as it is wide. A grid cell 160 dp wide gives a 160
    // by 160 dp tile.
    Card(
        onClick = onClick,
        colors = CardDefaults.cardColors(containerColor = baseColor),
        modifier = Modifier
            .aspectRatio(1f)
            .fillMaxWidth()
    ) {
        // The icon and title are centred both ways inside 16 dp of padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // With a null contentDescription, accessibility services read only the title text.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}

// Relative luminance from the RGB channels (Rec. 709 weights), alpha ignored.
private fun Color.luminance(): Float =
    red * 0.2126f + green * 0.7152f + blue * 0.0722f
