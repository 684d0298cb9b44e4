/*
 * Collapses the role menu by writing false to the shared expanded flag.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.runtime.MutableState

internal class CloseRoleMenu(
    private val isRoleMenuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isRoleMenuExpanded.value = false
    }
}
