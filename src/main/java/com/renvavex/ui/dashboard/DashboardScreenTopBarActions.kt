/*
 * Wraps UserTypeSwitcher in a row-scoped composable lambda and passes both the current user type
 * and the change callback from the constructor straight through unchanged.
 */
package com.renvavex.ui.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.renvavex.core.domain.models.UserType

private class DashboardScreenTopBarActions(
    private val currentUserType: UserType,
    private val onUserTypeChange: (UserType) -> Unit
) {
    // Title content of the centered top app bar
    val content: @Composable RowScope.() -> Unit = {
        UserTypeSwitcher(
            currentUserType,
            onUserTypeChange
        )
    }
}
