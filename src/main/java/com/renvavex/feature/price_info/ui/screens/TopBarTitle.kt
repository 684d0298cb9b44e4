/*
 * Shows a bold label next to an AnimatedToggle tied to the caller's MutableState, so switching the
 * toggle writes straight into state the caller owns.
 */
package com.renvavex.feature.price_info.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Actions slot of the top app bar: "World Std" label with its toggle.
@Composable
private fun RowScope.TopBarTitle(isWorldStandardMode: MutableState<Boolean>) {
    // The end padding keeps the pair away from the bar's edge, and vertical centering lines up the
    // label with the toggle.
    Row(
        modifier = Modifier.padding(end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "World Std",
            modifier = Modifier.padding(end = 8.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelMedium,
        )
        // The checked value is read from the MutableState, so the toggle redraws when anyone
        // updates that state.
        AnimatedToggle(
            checked = isWorldStandardMode.value,
            onCheckedChange = remember { { isWorldStandardMode.value = it } }
        )
    }
}
