/*
 * Supplies a lazy-list item composable that shows "Quick Actions - " followed by the display name
 * of the user type given at construction. It uses the headlineSmall style with 8 dp of space
 * below. The type is fixed per instance, so showing another type needs a new instance.
 */
package com.renvavex.ui.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvavex.core.domain.models.UserType

private class DashboardScreenQuickActionsHeader(
    private val currentUserType: UserType
) {
    val content: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Quick Actions - ${getUserTypeDisplayName(currentUserType)}",
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.padding(bottom = 8.dp)
        )
    }
}
