/*
 * Supplies the text for a role-change button's Row content, showing the user's current role name
 * with underscores turned into spaces, so A_B reads "A B".
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.renvavex.core.domain.models.User

internal class ChangeUserRoleLabel(
    private val user: User
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text("Change User Role: ${user.userType.name.replace("_", " ")}")
    }
}
