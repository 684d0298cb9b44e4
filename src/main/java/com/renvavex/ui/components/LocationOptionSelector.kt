/*
 * Renders a full-width row of three filter chips labelled Manual, Perfil and GPS, each tied to one
 * LocationOption value. A chip shows as selected when its value equals selectedOption. Tapping a
 * chip only reports its value through onOptionSelected and keeps no state here, so the caller must
 * store the choice and pass it back in for the highlight to move.
 */
package com.renvavex.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvavex.core.domain.models.LocationOption

/*
 * Selector compacto para elegir el origen de la ubicación.
 */
@Composable
fun LocationOptionSelector(
    selectedOption: LocationOption,
    onOptionSelected: (LocationOption) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier gets fillMaxWidth appended, so the row always spans the available
    // width, with chips 8 dp apart.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The icons have no contentDescription, so each chip's label text is its only text.
        FilterChip(
            selected = selectedOption == LocationOption.MANUAL,
            onClick = { onOptionSelected(LocationOption.MANUAL) },
            label = { Text(text = "Manual") },
            leadingIcon = { Icon(imageVector = Icons.Filled.Edit, contentDescription = null) }
        )
        FilterChip(
            selected = selectedOption == LocationOption.PROFILE,
            onClick = { onOptionSelected(LocationOption.PROFILE) },
            label = { Text(text = "Perfil") },
            leadingIcon = { Icon(imageVector = Icons.Filled.Home, contentDescription = null) }
        )
        // Tapping a chip that is already selected still calls onOptionSelected with the same
        // value; nothing here clears a selection.
        FilterChip(
            selected = selectedOption == LocationOption.GPS,
            onClick = { onOptionSelected(LocationOption.GPS) },
            label = { Text(text = "GPS") },
            leadingIcon = { Icon(imageVector = Icons.Filled.LocationOn, contentDescription = null) }
        )
    }
}
