/*
 * Turns a region name chosen in the UI into the matching location object from the state's
 * availableRegions and sends it as a RegionChanged event. The list is read from state at call
 * time, so it follows the latest options.
 */
package com.renvavex.feature_profile.ui.screens

import androidx.compose.runtime.State
import com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileEvent
import com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileState
import com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileViewModel

internal class RegionChangeHandler(
    private val viewModel: EditBusinessProfileViewModel,
    private val state: State<EditBusinessProfileState>
) : Function1<String, Unit> {
    override fun invoke(name: String) {
        // Unknown names are ignored
        val location = state.value.availableRegions.find { it.name == name }
        location?.let {
            viewModel.onEvent(EditBusinessProfileEvent.RegionChanged(it))
        }
    }
}
