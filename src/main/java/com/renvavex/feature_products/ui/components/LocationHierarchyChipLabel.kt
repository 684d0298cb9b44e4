/*
 * Shows a location name as the plain text label of a filter chip.
 */
package com.renvavex.feature_products.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun LocationHierarchyChipLabel(region: String) {
    Text(region)
}
