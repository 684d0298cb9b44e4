/*
 * Holds one displayed activity entry: title, description, preformatted time text and a Compose
 * vector icon.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import androidx.compose.ui.graphics.vector.ImageVector

data class RecentActivity(
    val title: String,
    val description: String,
    val time: String,
    val icon: ImageVector
)
