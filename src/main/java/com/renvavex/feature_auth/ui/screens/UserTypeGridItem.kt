/*
 * Draws one card in a lazy grid of user types, looking up the type and icon by index and marking
 * the card selected when it equals the current choice.
 */
package com.renvavex.feature_auth.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector

import com.renvavex.core.domain.models.UserType

private class UserTypeGridItem(
    private val userTypes: List<Pair<UserType, ImageVector>>,
    private val selectedUserType: UserType?,
    private val onUserTypeSelected: (UserType) -> Unit
) {
    @Composable
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Index must be within userTypes, otherwise the list lookup throws.
        val (userType, icon) = userTypes[index]
        val isSelected = selectedUserType == userType
        // Keyed on the callback and the type, so the click action is rebuilt only when either
        // changes.
        val action = remember(onUserTypeSelected, userType) { UserTypeSelectAction(onUserTypeSelected, userType) }
        // The title splits the enum name on underscores and capitalises each word, so ABC_DEF
        // becomes "Abc Def".
        UserTypeCard(
            title = userType.name.lowercase().split("_").joinToString(" ") { word -> word.replaceFirstChar { c -> c.uppercase() } },
            subtitle = "",
            icon = icon,
            isSelected = isSelected,
            onClick = action
        )
    }
}
