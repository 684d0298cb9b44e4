/*
 * Binds one user type to a selection callback, giving the card a no-argument click handler that
 * reports that type.
 */
package com.renvavex.feature_auth.ui.screens

import com.renvavex.core.domain.models.UserType

internal class UserTypeSelectAction(
    private val onUserTypeSelected: (UserType) -> Unit,
    private val userType: UserType
) : () -> Unit {
    override fun invoke() { onUserTypeSelected(userType) }
}
