/*
 * Shows a Material 3 AlertDialog with a bold confirm button, plus a dismiss button and an icon
 * that appear only when their arguments are non-null. When isError is true, the confirm text, the
 * icon tint and the title all switch to the theme's error color, so an error dialog is red
 * throughout.
 */
package com.renvavex.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Rich alert dialog wrapper supporting icons, dynamic color structures, and optional dismiss actions.
 */
@Composable
fun RenvavexAlertDialog(
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    title: String,
    message: String,
    confirmButtonText: String = "OK",
    dismissButtonText: String? = null,
    icon: ImageVector? = null,
    isError: Boolean = false
) {
    // Shape, container color and the 6.dp tonal elevation are fixed here, so callers cannot change
    // them.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                // The confirm button calls only onConfirm and not onDismissRequest, so onConfirm
                // must also hide the dialog.
                Text(
                    text = confirmButtonText, 
                    color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold
                )
            }
        },
        dismissButton = dismissButtonText?.let {
            {
                // This reuses onDismissRequest, so the caller cannot tell a dismiss-button tap
                // from a tap outside the dialog or a back press.
                TextButton(onClick = onDismissRequest) {
                    // No color is set here, so this button keeps the default TextButton color even
                    // when isError is true.
                    Text(text = it)
                }
            }
        },
        icon = icon?.let {
            {
                // With contentDescription null, screen readers skip the icon, so the title must
                // carry its meaning.
                Icon(
                    imageVector = it,
                    contentDescription = null,
                    tint = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
                )
            }
        },
        title = {
            Text(
                text = title,
                color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
        },
        text = {
            Text(
                text = message,
                style = MaterialTheme.typography.bodyMedium
            )
        },
        shape = MaterialTheme.shapes.large,
        containerColor = MaterialTheme.colorScheme.surface,
        tonalElevation = 6.dp
    )
}
