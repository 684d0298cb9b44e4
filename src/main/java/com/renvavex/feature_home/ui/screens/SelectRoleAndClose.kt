/*
 * Reports the chosen role through onChangeRole, then collapses the role menu by clearing the
 * shared expanded flag.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.runtime.MutableState
import com.renvavex.core.domain.models.UserType

internal class SelectRoleAndClose(
    private val onChangeRole: (UserType) -> Unit,
    private val role: UserType,
    private val isRoleMenuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The menu closes only after the callback returns, so it stays open if the callback
        // throws.
        onChangeRole(role)
        isRoleMenuExpanded.value = false
    }
}
