/*
 * Draws the inside of a GPS capture button inside a Row: an icon, an 8 dp gap, then a label. Both
 * the icon and the label are chosen by the same check on the state's latitude. Reading
 * uiState.value inside the composable means the content is drawn again when that state changes.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.LocationSearching
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementState

@Composable
private fun RowScope.GpsCaptureButtonContent(
    uiState: State<BuyerRequirementState>,
) {
    // A non-null latitude counts as captured and shows LocationOn; a null latitude shows
    // LocationSearching.
    Icon(
        imageVector =
            if (uiState.value.latitude != null) {
                Icons.Default.LocationOn
            } else {
                Icons.Default.LocationSearching
            },
        contentDescription = "Capture GPS",
    )
    Spacer(Modifier.width(8.dp))
    // Once captured, the label shows both stored values. For example, a latitude of 9.032 and a
    // longitude of 38.74 read "GPS Captured: 9.032, 38.74".
    Text(
        if (uiState.value.latitude != null) {
            "GPS Captured: ${uiState.value.latitude}, ${uiState.value.longitude}"
        } else {
            "Capture GPS Location"
        },
    )
}
