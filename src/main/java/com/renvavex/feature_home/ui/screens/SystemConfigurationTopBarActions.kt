/*
 * Supplies the top bar's add action, an icon button that sets the shared flag to true;
 * HideAddDialog and SaveNewConfig later set it back to false.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class SystemConfigurationTopBarActions(private val showAddDialog: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: RowScope) {
        IconButton(onClick = { showAddDialog.value = true }) {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = "Agregar configuración"
            )
        }
    }
}
