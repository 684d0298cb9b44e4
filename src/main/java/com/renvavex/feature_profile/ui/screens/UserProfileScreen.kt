/*
 * Shows the signed-in user from the view model's uiState, along with a role card and buttons that
 * lead to editing, business profile, subscription, settings and logout. The displayed role prefers
 * UserSession.userType and falls back to the user's own userType. The switchable roles are the
 * user's and the session's lists merged without duplicates. A local expanded flag shows or hides
 * the role switcher, which receives the view model, the roles and that flag. Each emission of
 * roleSwitchedFlow sends the screen back home through onBackHome.
 */
package com.renvavex.feature_profile.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_profile.ui.viewmodels.UserProfileEvent
import com.renvavex.feature_profile.ui.viewmodels.UserProfileViewModel

/**
 * The signed-in user's profile: details, role switching, and the ways to edit, settings and log out.
 */
@Composable
fun UserProfileScreen(
    onBack: () -> Unit,
    onEditProfile: () -> Unit,
    onBusinessProfile: () -> Unit,
    onSettings: () -> Unit,
    onLogout: () -> Unit,
    onSubscription: () -> Unit,
    onBackHome: () -> Unit,
    viewModel: UserProfileViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsState()
    // The expanded flag is plain remembered UI state. It survives recomposition but is recreated
    // false whenever the screen enters composition again.
    val expanded = remember { mutableStateOf(false) }

    // After a role switch, home is shown again for the new role.
    LaunchedEffect(viewModel) {
        // Keying the effect on viewModel starts the collection once instead of on every
        // recomposition. The collection is cancelled when the screen leaves composition, and every
        // emission calls onBackHome.
        viewModel.roleSwitchedFlow.collect { onBackHome() }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Profile") },
                navigationIcon = { UserProfileScreenBackButton(onBack)() }
            )
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Copying the delegated state.user into a local val lets the null check below
            // smart-cast it for the whole block.
            val user = state.user
            if (state.isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            } else {
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // The error line sits outside the user check, so it is shown even when no user
                    // could be loaded.
                    state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    if (user != null) {
                        Text(user.name, style = MaterialTheme.typography.headlineSmall)
                        Text(user.email)
                        // The phone line is omitted entirely when phoneNumber is null, rather than
                        // shown as an empty text.
                        user.phoneNumber?.let { Text(it) }
                        // The incomplete-profile warning depends on the isProfileComplete flag
                        // only, not on which fields are shown above.
                        if (!state.isProfileComplete) {
                            Text("Your profile is incomplete", color = MaterialTheme.colorScheme.error)
                        }
                        // A non-null session role always wins over the stored user.userType, even
                        // when the two differ; the user record is used only when the session role
                        // is null.
                        val currentRole = UserSession.userType ?: user.userType
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
                        ) {
                            Column(Modifier.padding(16.dp)) {
                                Text("Role: ${currentRole.name}")
                                // The lists are concatenated and then deduplicated, so a role held
                                // in both appears once, in the order of the user's roles followed
                                // by any roles found only in the session.
                                val roles = (user.availableRoles + UserSession.availableRoles).distinct()
                                // The switch button appears only if at least one role differs from
                                // the current one. For example, roles [X] with current X hide it,
                                // while [X, Y] show it.
                                if (roles.any { it != currentRole }) {
                                    TextButton(onClick = UserProfileScreenToggleExpanded(expanded)) { Text("Switch role") }
                                }
                                // The switcher is composed only while expanded is true, and
                                // AnimatedVisibility animates it in and out.
                                AnimatedVisibility(visible = expanded.value) {
                                    with(UserProfileScreenRoleSwitcher(roles, currentRole, viewModel, expanded)) { invoke() }
                                }
                            }
                        }
                    }
                    // The navigation buttons sit outside the user check, so they are available
                    // even when the user failed to load.
                    OutlinedButton(onClick = onEditProfile, modifier = Modifier.fillMaxWidth()) { Text("Edit Profile") }
                    OutlinedButton(onClick = onBusinessProfile, modifier = Modifier.fillMaxWidth()) { Text("Business Profile") }
                    OutlinedButton(onClick = onSubscription, modifier = Modifier.fillMaxWidth()) { Text("Subscription") }
                    OutlinedButton(onClick = onSettings, modifier = Modifier.fillMaxWidth()) { Text("Settings") }
                    // The Logout event is sent first and then onLogout runs in the same click, so
                    // navigation does not wait for any asynchronous work the event may start.
                    Button(
                        onClick = {
                            viewModel.onEvent(UserProfileEvent.Logout)
                            onLogout()
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) { Text("Log Out") }
                }
            }
        }
    }
}
