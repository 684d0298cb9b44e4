/*
 * Draws four icon buttons into a top bar row, each icon tinted with contentColor. The
 * notification, messages and settings buttons pass their clicks straight to the caller's
 * callbacks. The sign-out button asks Google Sign-In to sign out, clears UserSession, and then
 * hands control to onNavigateToLogin.
 */
package com.renvavex.feature_home.ui.screens

import android.content.Context
import android.util.Log
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.renvavex.core.utils.UserSession

@Composable
internal fun RowScope.HomeScreenTopBarActions(
    onNotificationClick: () -> Unit,
    onMessagesClick: () -> Unit,
    onSettingsClick: () -> Unit,
    contentColor: Color,
    context: Context,
    onNavigateToLogin: () -> Unit
) {
    IconButton(onClick = onNotificationClick) {
        Icon(Icons.Default.Notifications, contentDescription = "Notifications", tint = contentColor)
    }
    IconButton(onClick = onMessagesClick) {
        Icon(Icons.Default.Chat, contentDescription = "Messages", tint = contentColor)
    }
    IconButton(onClick = onSettingsClick) {
        Icon(Icons.Default.Settings, contentDescription = "Settings", tint = contentColor)
    }
    // Any exception from building the client or starting sign-out is only logged, so the session
    // is still cleared and navigation still runs.
    IconButton(onClick = {
        try {
            // Email and profile are requested on top of the default sign-in options; the Task that
            // signOut returns is not awaited before the session is cleared.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .build()
            val mGoogleSignInClient = GoogleSignIn.getClient(context, gso)
            mGoogleSignInClient.signOut()
        } catch (e: Exception) {
            Log.w("HomeScreen", "Google SignOut error: ${e.message}")
        }
        UserSession.clearSession()
        onNavigateToLogin()
    }) {
        Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = "Sign Out", tint = contentColor)
    }
}
