/*
 * Wraps the five-level category picker in a modal dialog, so a user can choose a sector, group,
 * class, item and sub-item and then confirm or cancel. The dialog keeps no selection state of its
 * own. Every list, selected id and selection callback comes from the caller and is passed straight
 * to CoicopHierarchySelector, so the caller must update the ids for a choice to show. Apply and
 * Cancel only invoke onApply and onDismiss, and hiding the dialog is left to the caller.
 */
package com.renvavex.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvavex.core.domain.models.CategoryModel

@Composable
fun CoicopFilterDialog(
    sectors: List<CategoryModel>,
    groups: List<CategoryModel>,
    classes: List<CategoryModel>,
    items: List<CategoryModel>,
    subItems: List<CategoryModel>,
    selectedSectorId: String?,
    selectedGroupId: String?,
    selectedClassId: String?,
    selectedItemId: String?,
    selectedSubItemId: String?,
    onSectorSelected: (CategoryModel) -> Unit,
    onGroupSelected: (CategoryModel) -> Unit,
    onClassSelected: (CategoryModel) -> Unit,
    onItemSelected: (CategoryModel) -> Unit,
    onSubItemSelected: (CategoryModel) -> Unit,
    onDismiss: () -> Unit,
    onApply: () -> Unit
) {
    // A back press or an outside tap calls the same onDismiss as Cancel, so the caller handles
    // both kinds of dismissal in one place.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = { onApply() }) { Text("Apply") }
        },
        dismissButton = {
            TextButton(onClick = { onDismiss() }) { Text("Cancel") }
        },
        title = { Text("Select Categories") },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // All lists, ids and callbacks are forwarded unchanged, and only showLabels is
                // fixed, to false, for use inside this dialog.
                CoicopHierarchySelector(
                    sectors = sectors,
                    groups = groups,
                    classes = classes,
                    items = items,
                    subItems = subItems,
                    selectedSectorId = selectedSectorId,
                    selectedGroupId = selectedGroupId,
                    selectedClassId = selectedClassId,
                    selectedItemId = selectedItemId,
                    selectedSubItemId = selectedSubItemId,
                    onSectorSelected = onSectorSelected,
                    onGroupSelected = onGroupSelected,
                    onClassSelected = onClassSelected,
                    onItemSelected = onItemSelected,
                    onSubItemSelected = onSubItemSelected,
                    showLabels = false
                )
            }
        }
    )
}
