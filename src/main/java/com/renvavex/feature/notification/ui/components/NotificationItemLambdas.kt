/*
 * Two stored composable lambdas draw the mark-as-read and delete icons, ready to pass into any
 * icon slot parameter.
 */
package com.renvavex.feature.notification.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Colors resolve from MaterialTheme when the lambda runs inside a composition, not when the value
 * is defined.
 */
internal val markAsReadIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.CheckCircle,
        contentDescription = "Mark as read",
        tint = MaterialTheme.colorScheme.primary
    )
}

/**
 * Uses the error color, unlike the primary tint of the mark-as-read icon.
 */
internal val deleteIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = "Delete",
        tint = MaterialTheme.colorScheme.error
    )
}
