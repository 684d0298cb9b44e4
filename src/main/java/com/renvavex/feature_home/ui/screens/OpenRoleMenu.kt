/*
 * Expands the role menu by setting the shared flag that the close actions reset.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.runtime.MutableState

internal class OpenRoleMenu(
    private val isRoleMenuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isRoleMenuExpanded.value = true
    }
}
