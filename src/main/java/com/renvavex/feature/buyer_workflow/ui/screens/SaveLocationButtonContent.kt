/*
 * Draws the inside of the save button, showing a small progress spinner while the state is loading
 * and the "Save Location" label otherwise.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionState

@Composable internal fun SaveLocationButtonContent(state: State<LocationSelectionState>) {
    // The spinner is sized to 24dp and uses the onPrimary color, so it fits inside a default
    // button where the text would go.
    if (state.value.isLoading) CircularProgressIndicator(modifier = Modifier.size(24.dp), color = MaterialTheme.colorScheme.onPrimary)
    else Text("Save Location")
}
