package com.renvavex.feature.price_info.ui.screens

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

/** An on/off switch for the top bar. */
@Composable
internal fun AnimatedToggle(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Switch(checked = checked, onCheckedChange = onCheckedChange)
}
