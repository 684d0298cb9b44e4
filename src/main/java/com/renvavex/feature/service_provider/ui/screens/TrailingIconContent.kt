/*
 * Composable drawing the Material 3 dropdown trailing arrow; reading regionExpanded during
 * composition makes the arrow recompose whenever the shared flag changes.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
private class TrailingIconContent(
    private val regionExpanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = regionExpanded.value)
    }
}
