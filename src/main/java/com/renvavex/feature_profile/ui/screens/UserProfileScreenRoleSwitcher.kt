/*
 * Draws a divider followed by one clickable entry for each role the user could switch to. The
 * caller supplies all available roles, the active role, the view model and a shared expanded flag.
 * Each entry's click handler is a UserProfileScreenSwitchRole built from the view model, that
 * entry's role and the flag. The handler clears the flag and then asks the view model to switch.
 * UserProfileScreenToggleExpanded flips the same flag, so the two share that state.
 */
package com.renvavex.feature_profile.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature_profile.ui.viewmodels.UserProfileViewModel
import java.util.Locale

internal class UserProfileScreenRoleSwitcher(
    val availableRoles: List<UserType>,
    val currentRole: UserType,
    val viewModel: UserProfileViewModel,
    val expanded: MutableState<Boolean>
) {
    /**
     * Declared as an extension on AnimatedVisibilityScope, so it can only be called from inside
     * such a scope.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Column(
            modifier = Modifier.padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Divider(
                color = MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.2f)
            )
            Spacer(
                modifier = Modifier.height(8.dp)
            )

            // One entry for every role except the one currently active
            for (role in this@UserProfileScreenRoleSwitcher.availableRoles) {
                // Rows are filtered by equality with currentRole. With three available roles of
                // which one is current, two rows appear. If availableRoles holds only the current
                // role, just the divider and spacer render. A role listed twice yields two rows.
                if (role != this@UserProfileScreenRoleSwitcher.currentRole) {
                    // A fresh handler bound to this row's role is created on each composition.
                    // Because padding follows clickable, the tappable area spans the full width
                    // and includes the vertical padding.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                onClick = UserProfileScreenSwitchRole(
                                    this@UserProfileScreenRoleSwitcher.viewModel,
                                    role,
                                    this@UserProfileScreenRoleSwitcher.expanded
                                )
                            )
                            .padding(vertical = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.Person,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = MaterialTheme.colorScheme.onSecondaryContainer
                        )
                        Spacer(
                            modifier = Modifier.width(12.dp)
                        )
                        // The label is built from role.name: lowercased with Locale.ROOT, then
                        // with the first character uppercased. A name ADMIN reads "Switch to
                        // Admin" on any device locale.
                        Text(
                            text = "Switch to " + role.name.lowercase(Locale.ROOT)
                                .replaceFirstChar { it.uppercase(Locale.ROOT) },
                            color = MaterialTheme.colorScheme.onSecondaryContainer,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }
    }
}
