/*
 * Picks the sign-in button's inner content from the login state: a small spinner while loading,
 * otherwise the text label. As a RowScope extension, it can only be called inside a Row-scoped
 * block, such as a button's content.
 */
package com.renvavex.feature_auth.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvavex.feature_auth.ui.viewmodels.LoginState

/** Sign-in button label or loading indicator. */
@Composable
internal fun RowScope.LoginScreenButtonContent(state: State<LoginState>) {
    // Reading state.value here subscribes this composable, so a change to isLoading swaps the
    // content.
    if (state.value.isLoading) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = MaterialTheme.colorScheme.onPrimary
        )
    } else {
        Text("Sign In", style = MaterialTheme.typography.titleMedium)
    }
}
