/*
 * Handles a click on one role entry. It clears the shared expanded flag first, then asks the view
 * model to switch to the bound role.
 */
package com.renvavex.feature_profile.ui.screens

import androidx.compose.runtime.MutableState
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature_profile.ui.viewmodels.UserProfileViewModel

internal class UserProfileScreenSwitchRole(
    val viewModel: UserProfileViewModel,
    val role: UserType,
    val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        this.expanded.value = false
        this.viewModel.switchRole(role)
    }
}
