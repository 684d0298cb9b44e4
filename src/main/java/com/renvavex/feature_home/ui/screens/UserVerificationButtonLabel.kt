/*
 * Supplies the label for a verification toggle in Row content: a verified user gets "Revoke
 * Verification" and an unverified one gets "Verify Account".
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.renvavex.core.domain.models.User

internal class UserVerificationButtonLabel(
    private val user: User
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            if (user.isVerified) "Revoke Verification" else "Verify Account"
        )
    }
}
