/*
 * Shows the given error text in a modal dialog titled "Error". Pressing Close or dismissing it any
 * other way calls onDismiss, which must hide the dialog because no visibility state is kept here.
 */
package com.renvavex.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun CommonErrorDialog(
    error: String,
    onDismiss:()-> Unit
) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = { onDismiss() }, enabled = true) {
                Text("Close")
            }

        },
        title = { Text("Error") },
        text = { Text(text = error) }
    )
}
