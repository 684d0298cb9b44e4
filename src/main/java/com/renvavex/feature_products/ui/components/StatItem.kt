/*
 * Holds an icon, label and value for one statistic, plus optional trend text and click action that
 * are null by default.
 */
package com.renvavex.feature_products.ui.components

import androidx.compose.ui.graphics.vector.ImageVector

data class StatItem(
    val icon: ImageVector,
    val label: String,
    val value: String,
    val trend: String? = null,
    val onClick: (() -> Unit)? = null
)
