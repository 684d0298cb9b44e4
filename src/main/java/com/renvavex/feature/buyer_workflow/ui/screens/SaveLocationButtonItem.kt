/*
 * Builds the full-width save button, which sends AddLocation through AddLocationAction and takes
 * its spinner or label from SaveLocationButtonContent.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel

@Composable internal fun SaveLocationButtonItem(viewModel: LocationSelectionViewModel, state: State<LocationSelectionState>) {
    // Enabled only when not loading and both region and zone hold non-blank text; a region of only
    // spaces keeps it disabled, and the detailed description is not required.
    Button(onClick = { AddLocationAction(viewModel) }, modifier = Modifier.fillMaxWidth(), enabled = !state.value.isLoading && state.value.region.isNotBlank() && state.value.zone.isNotBlank(), content = { SaveLocationButtonContent(state) })
}
