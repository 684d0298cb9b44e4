/*
 * Flips a shared expanded flag, so successive calls alternate between true and false.
 */
package com.renvavex.feature_profile.ui.screens

import androidx.compose.runtime.MutableState

internal class UserProfileScreenToggleExpanded(
    val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        this.expanded.value = !this.expanded.value
    }
}
