/*
 * Flips the shared regionExpanded flag on every call regardless of the Boolean argument: true
 * becomes false, false becomes true.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
private class RegionExpandedToggle(
    private val regionExpanded: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(event: Boolean) {
        regionExpanded.value = !regionExpanded.value
    }
}
