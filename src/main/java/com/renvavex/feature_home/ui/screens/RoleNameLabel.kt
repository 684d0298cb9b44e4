/*
 * Shows a role's enum name as menu text, replacing each underscore with a space, so a name like
 * A_B reads "A B".
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.renvavex.core.domain.models.UserType

internal class RoleNameLabel(
    private val role: UserType
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(role.name.replace("_", " "))
    }
}
