/*
 * Draws the inside of the GPS capture button: an icon, a fixed 8dp gap and a label that reflects
 * whether a position is stored in the current state.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionState

@Composable internal fun CaptureGpsButtonContent(state: State<LocationSelectionState>) {
    // The icon is decorative, so it has no content description and the label below carries the
    // meaning.
    Icon(Icons.Filled.MyLocation, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    // Latitude alone decides which label shows; once it is non-null, both stored coordinates are
    // written into the text.
    Text(if (state.value.currentLatitude != null) "GPS Captured: ${state.value.currentLatitude}, ${state.value.currentLongitude}" else "Capture GPS Location")
}
