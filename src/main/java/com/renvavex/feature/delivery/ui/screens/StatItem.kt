/*
 * Holds one labelled statistic with its value as display text and an icon.
 */
package com.renvavex.feature.delivery.ui.screens

import androidx.compose.ui.graphics.vector.ImageVector

data class StatItem(val label: String, val value: String, val icon: ImageVector)
