package com.renvavex.feature.notification.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AddShoppingCart
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Fixed icons of the notification list's top bar.
 */
internal object ComposableSingletonsNotificationListScreenKt {
    /** Back arrow. */
    val lambda_1: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }

    /** Buy notification credits. */
    val lambda_2: @Composable () -> Unit = {
        Icon(Icons.Default.AddShoppingCart, contentDescription = "Buy notifications")
    }

    /** Mark all as read. */
    val lambda_3: @Composable () -> Unit = {
        Icon(Icons.Default.DoneAll, contentDescription = "Mark all as read")
    }
}
