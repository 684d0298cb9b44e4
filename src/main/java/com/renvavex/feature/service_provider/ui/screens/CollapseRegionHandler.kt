/*
 * No-argument callback that sets the shared regionExpanded MutableState to false; repeated calls
 * leave it false.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
private class CollapseRegionHandler(
    private val regionExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        regionExpanded.value = false
    }
}
