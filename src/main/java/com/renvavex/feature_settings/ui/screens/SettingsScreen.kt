/*
 * Renders the settings screen from SettingsViewModel state and turns each tap into a SettingsEvent
 * sent through viewModel.onEvent. Data flows one way: the screen collects uiState, the view model
 * handles events and publishes new state, and the screen redraws from it. Which dialog is open is
 * tracked by local remembered flags. The Fayda dialog collects a national ID and a name, sends
 * VerifyFayda, and switches its buttons on isVerifyingFayda and faydaVerificationSuccess. Account
 * deletion waits for state.accountDeleted before calling onLogout, while the logout dialog calls
 * onLogout straight away.
 */
package com.renvavex.feature_settings.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Security
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_settings.R
import com.renvavex.feature_settings.ui.viewmodels.SettingsEvent
import com.renvavex.feature_settings.ui.viewmodels.SettingsViewModel

/**
 * Every navigation callback defaults to a no-op, so a caller only wires the ones it needs.
 * hiltViewModel() supplies the view model from the current ViewModelStoreOwner, so screens sharing
 * that owner share one instance.
 */
@Composable
fun SettingsScreen(
    onBack: () -> Unit = {},
    onLogout: () -> Unit = {},
    onPrivacyPolicyClick: () -> Unit = {},
    onTermsOfServiceClick: () -> Unit = {},
    onSupportClick: () -> Unit = {},
    viewModel: SettingsViewModel = hiltViewModel()
) {
    // collectAsState recomposes on each emission. Every state read below sees the latest snapshot,
    // and controls redraw only after the view model publishes a change.
    val state by viewModel.uiState.collectAsState()
    
    // The visibility flags are held with remember, so they survive recomposition but reset when
    // the composition is rebuilt, for example on a configuration change.
    var showLanguageDialog by remember { mutableStateOf(false) }
    var showThemeDialog by remember { mutableStateOf(false) }
    var showBackgroundDialog by remember { mutableStateOf(false) }
    var showLogoutDialog by remember { mutableStateOf(false) }
    var showDeleteAccountDialog by remember { mutableStateOf(false) }
    // Opened from the card's onVerifyClick. It closes only through its own buttons or dismissal,
    // and neither works while a request is running.
    var showFaydaDialog by remember { mutableStateOf(false) }
    
    // The initial value is read once, at first composition. remember has no key, so a later change
    // to state.faydaId does not update this field. That is why onVerifyClick copies state.faydaId
    // and UserSession.userName into both fields again before it opens the dialog.
    var faydaFinInput by remember { mutableStateOf(state.faydaId ?: "") }
    // Falls back to an empty string when no session name exists. A blank field keeps the Verify
    // button disabled until the user types a name.
    var faydaNameInput by remember { mutableStateOf(UserSession.userName ?: "") }
    
    // The effect is keyed on accountDeleted, so it restarts only when the flag changes. The check
    // inside keeps it from calling onLogout on first composition, when the flag is false. onLogout
    // runs once per change from false to true.
    LaunchedEffect(state.accountDeleted) {
        if (state.accountDeleted) {
            onLogout()
        }
    }

    // Each name is both the row label and the value sent in ChangeLanguage. A radio button is
    // selected only when state.language equals the name exactly, so a stored value outside this
    // list shows no selection.
    val languages = listOf("English", "Amharic", "Oromo", "Tigrinya", "Somali")

    // The scaffold's paddingValues are applied before verticalScroll, so the scrolling content
    // starts below the top bar and does not slide under it.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(stringResource(R.string.settings_options)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The icon uses the auto-mirrored arrow, so it points the right way in
                        // right-to-left layouts. The close string serves as its accessibility
                        // label.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.settings_close),
                            tint = MaterialTheme.colorScheme.onSurface
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // FAYDA NDI Verification Card
            FaydaVerificationCard(
                isVerified = state.isIdentityVerified,
                faydaId = state.faydaId,
                onVerifyClick = {
                    faydaFinInput = state.faydaId ?: ""
                    faydaNameInput = UserSession.userName ?: ""
                    showFaydaDialog = true
                    viewModel.onEvent(SettingsEvent.ClearFaydaFeedback)
                }
            )
            HorizontalDivider()

            // This heading uses the same settings_options string as the top bar title.
            Text(
                text = stringResource(R.string.settings_options),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            // The switch only reflects state.isNotificationsEnabled. Toggling sends an event, and the switch
            // moves only when the view model publishes the new value.
            ListItem(
                headlineContent = { Text("Notifications") },
                supportingContent = { },
                trailingContent = {
                    Switch(
                        checked = state.isNotificationsEnabled,
                        onCheckedChange = { viewModel.onEvent(com.renvavex.feature_settings.ui.viewmodels.SettingsEvent.ToggleNotifications(it)) }
                    )
                }
            )
            HorizontalDivider()
            // This row follows the same pattern as the notifications switch: checked comes only
            // from state, and a toggle sends ToggleProfileMatchNotifications with the requested
            // value.
            ListItem(
                headlineContent = { Text("Profile match notifications") },
                supportingContent = { },
                trailingContent = {
                    Switch(
                        checked = state.isProfileMatchNotificationsEnabled,
                        onCheckedChange = { viewModel.onEvent(com.renvavex.feature_settings.ui.viewmodels.SettingsEvent.ToggleProfileMatchNotifications(it)) }
                    )
                }
            )
            HorizontalDivider()
            // The row shows the stored language string as it is and only opens the picker. The
            // change itself is sent from inside the dialog.
            ListItem(
                headlineContent = { Text("Language") },
                supportingContent = {
                    Text(
                        state.language
                    )
                },
                modifier = Modifier.clickable { showLanguageDialog = true }
            )
            HorizontalDivider()
            // The row shows state.themeMode as it is. The picker below compares against the same
            // strings.
            ListItem(
                headlineContent = { Text("Theme") },
                supportingContent = {
                    Text(state.themeMode)
                },
                modifier = Modifier.clickable { showThemeDialog = true }
            )
            HorizontalDivider()
            // The row shows state.appBackground as it is. It has three options in its dialog.
            ListItem(
                headlineContent = { Text("App background") },
                supportingContent = {
                    Text(state.appBackground)
                },
                modifier = Modifier.clickable { showBackgroundDialog = true }
            )
            HorizontalDivider()
            // This row only displays state.appVersion and has no click handler.
            ListItem(
                headlineContent = { Text("App version") },
                supportingContent = {
                    Text(
                        state.appVersion
                    )
                }
            )
            HorizontalDivider()
            // The next three rows send no events. They hand navigation to the caller through their
            // callbacks.
            ListItem(
                headlineContent = { Text("Privacy policy") },
                supportingContent = { },
                modifier = Modifier.clickable { onPrivacyPolicyClick() }
            )
            HorizontalDivider()
            ListItem(
                headlineContent = { Text("Terms of service") },
                supportingContent = { },
                modifier = Modifier.clickable { onTermsOfServiceClick() }
            )
            HorizontalDivider()
            ListItem(
                headlineContent = { Text("Support") },
                supportingContent = { },
                trailingContent = { },
                modifier = Modifier.clickable { onSupportClick() }
            )
            HorizontalDivider()
            // Tapping this row only opens the confirmation dialog. DeleteAccount is sent from that
            // dialog's confirm button.
            ListItem(
                headlineContent = { Text(stringResource(R.string.settings_delete_account)) },
                supportingContent = { },
                trailingContent = { },
                modifier = Modifier.clickable { showDeleteAccountDialog = true }
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The button only opens the logout confirmation. Nothing is sent to the view model
            // until the user confirms.
            Button(
                onClick = { showLogoutDialog = true },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.errorContainer,
                    contentColor = MaterialTheme.colorScheme.onErrorContainer
                )
            ) {
                Text("Log out")
            }
        }
    }

    // FAYDA verification input modal
    if (showFaydaDialog) {
        // Back presses and taps outside do nothing while isVerifyingFayda is true, so the dialog
        // stays up until the request ends. On close, ClearFaydaFeedback is sent, so reopening the
        // dialog does not show the last error or success.
        AlertDialog(
            onDismissRequest = {
                if (!state.isVerifyingFayda) {
                    showFaydaDialog = false
                    viewModel.onEvent(com.renvavex.feature_settings.ui.viewmodels.SettingsEvent.ClearFaydaFeedback)
                }
            },
            confirmButton = {
                if (state.faydaVerificationSuccess) {
                    // After a success the confirm slot becomes a Close button. The dialog does not
                    // close itself when verification succeeds; the user closes it.
                    Button(
                        onClick = {
                            showFaydaDialog = false
                            viewModel.onEvent(com.renvavex.feature_settings.ui.viewmodels.SettingsEvent.ClearFaydaFeedback)
                        },
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2E7D32))
                    ) {
                        Text(stringResource(R.string.settings_close))
                    }
                } else {
                    // Sends the inputs trimmed, so " 1234 " goes out as "1234". isNotBlank on the
                    // raw text matches a non-empty trimmed value, so input that is only spaces
                    // keeps the button disabled and never sends an empty field. The button is also
                    // disabled during a request, which prevents a second submission.
                    Button(
                        onClick = {
                            viewModel.onEvent(
                                com.renvavex.feature_settings.ui.viewmodels.SettingsEvent.VerifyFayda(
                                    nationalId = faydaFinInput.trim(),
                                    fullName = faydaNameInput.trim()
                                )
                            )
                        },
                        enabled = !state.isVerifyingFayda && faydaFinInput.isNotBlank() && faydaNameInput.isNotBlank(),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2E7D32))
                    ) {
                        // The spinner replaces the label while a request is running.
                        if (state.isVerifyingFayda) {
                            // A 16dp white spinner fits inside the button's green container
                            // without changing the button's height much.
                            CircularProgressIndicator(
                                modifier = Modifier.size(16.dp),
                                color = Color.White,
                                strokeWidth = 2.dp
                            )
                        } else {
                            Text("Verify")
                        }
                    }
                }
            },
            dismissButton = {
                if (!state.faydaVerificationSuccess) {
                    // The Cancel button is removed once verification succeeds, leaving only Close.
                    // It is disabled during a request, matching the dismiss guard above.
                    TextButton(
                        onClick = {
                            showFaydaDialog = false
                            viewModel.onEvent(com.renvavex.feature_settings.ui.viewmodels.SettingsEvent.ClearFaydaFeedback)
                        },
                        enabled = !state.isVerifyingFayda
                    ) {
                        Text("Cancel")
                    }
                }
            },
            icon = { },
            title = { Text("Verify with Fayda") },
            text = {
                Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // This body text does not depend on state and is shown in every phase of the
                    // dialog.
                    Text(
                        text = "Verify your identity with Ethiopia's National Digital ID (Fayda / MOSIP eSignet) to unlock escrow protections and verified counterparty status.",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )

                    // The field holds the raw text. Trimming happens only when VerifyFayda is
                    // built.
                    OutlinedTextField(
                        value = faydaFinInput,
                        onValueChange = { faydaFinInput = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("National ID (FIN)") },
                        leadingIcon = { },
                        singleLine = true
                    )

                    OutlinedTextField(
                        value = faydaNameInput,
                        onValueChange = { faydaNameInput = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Full name") },
                        singleLine = true
                    )

                    // The error is shown whenever the state carries a message. The elvis below is
                    // needed because state is a delegated local, which Kotlin cannot smart-cast to
                    // non-null after this check.
                    if (state.faydaVerificationError != null) {
                        Text(
                            text = state.faydaVerificationError ?: "",
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.error
                        )
                    }

                    // This check is separate from the error check, so if the state held both an
                    // error and a success, both lines would appear.
                    if (state.faydaVerificationSuccess) {
                        Text(
                            "✓ Successfully verified with Fayda! Token secured.",
                            style = MaterialTheme.typography.bodySmall,
                            color = Color(0xFF2E7D32),
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        )
    }

    // Dismissal is blocked while isDeletingAccount is true. Nothing here closes the dialog on
    // success; leaving the screen is handled by the LaunchedEffect on accountDeleted.
    if (showDeleteAccountDialog) {
        AlertDialog(
            onDismissRequest = { 
                if (!state.isDeletingAccount) showDeleteAccountDialog = false 
            },
            confirmButton = {
                TextButton(
                    onClick = { 
                        viewModel.onEvent(com.renvavex.feature_settings.ui.viewmodels.SettingsEvent.DeleteAccount)
                    },
                    enabled = !state.isDeletingAccount
                ) {
                    // While deletion runs, the label is replaced by a spinner in the error color,
                    // and the button is disabled.
                    if (state.isDeletingAccount) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(18.dp),
                            strokeWidth = 2.dp,
                            color = MaterialTheme.colorScheme.error
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.settings_delete_account),
                            color = MaterialTheme.colorScheme.error
                        )
                    }
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { showDeleteAccountDialog = false },
                    enabled = !state.isDeletingAccount
                ) {
                    // Cancel is disabled during deletion, matching the dismiss guard, so the
                    // dialog cannot be left mid-request.
                    Text("Cancel")
                }
            },
            title = { Text("Delete your account?") },
            text = { }
        )
    }

    // Picking a language sends the event and closes the dialog in one tap. The Close button only
    // dismisses it without a change.
    if (showLanguageDialog) {
        AlertDialog(
            onDismissRequest = { showLanguageDialog = false },
            confirmButton = {
                TextButton(onClick = { showLanguageDialog = false }) {
                    Text(stringResource(R.string.settings_close))
                }
            },
            title = { Text("Language") },
            text = {
                Column(verticalArrangement = Arrangement.Top) {
                    // The whole row and its radio button run the same two steps, so tapping the
                    // label or the circle gives the same result.
                    languages.forEach { lang ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The event is sent before the flag is cleared. Both happen in
                                    // the same click, so the dialog closes without waiting for the
                                    // view model.
                                    viewModel.onEvent(com.renvavex.feature_settings.ui.viewmodels.SettingsEvent.ChangeLanguage(lang))
                                    showLanguageDialog = false
                                }
                                .padding(vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // This radio button needs its own onClick, because a RadioButton
                            // consumes taps on itself, and they would not reach the row's
                            // clickable.
                            RadioButton(
                                selected = state.language == lang,
                                onClick = {
                                    viewModel.onEvent(com.renvavex.feature_settings.ui.viewmodels.SettingsEvent.ChangeLanguage(lang))
                                    showLanguageDialog = false
                                }
                            )
                            Spacer(Modifier.width(8.dp))
                            Text(lang)
                        }
                    }
                }
            }
        )
    }

    // Same structure as the language dialog. The options "System", "Light" and "Dark" are both
    // labels and values, matched against state.themeMode by exact string.
    if (showThemeDialog) {
        AlertDialog(
            onDismissRequest = { showThemeDialog = false },
            confirmButton = {
                TextButton(onClick = { showThemeDialog = false }) {
                    Text(stringResource(R.string.settings_close))
                }
            },
            title = { Text("Theme") },
            text = {
                Column(verticalArrangement = Arrangement.Top) {
                    // The list is built inline during composition. The three strings must match
                    // what the view model stores for the selection to show.
                    listOf("System", "Light", "Dark").forEach { theme ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    viewModel.onEvent(com.renvavex.feature_settings.ui.viewmodels.SettingsEvent.ChangeTheme(theme))
                                    showThemeDialog = false
                                }
                                .padding(vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            RadioButton(
                                selected = state.themeMode == theme,
                                onClick = {
                                    viewModel.onEvent(com.renvavex.feature_settings.ui.viewmodels.SettingsEvent.ChangeTheme(theme))
                                    showThemeDialog = false
                                }
                            )
                            Spacer(Modifier.width(8.dp))
                            Text(theme)
                        }
                    }
                }
            }
        )
    }

    // Same pattern as the other pickers. The value sent in ChangeBackground is the label itself,
    // and selection is decided by equality with state.appBackground.
    if (showBackgroundDialog) {
        AlertDialog(
            onDismissRequest = { showBackgroundDialog = false },
            confirmButton = {
                TextButton(onClick = { showBackgroundDialog = false }) {
                    Text(stringResource(R.string.settings_close))
                }
            },
            title = { Text("App background") },
            text = {
                Column(verticalArrangement = Arrangement.Top) {
                    listOf("Solid", "Mesh", "Atmospheric").forEach { bg ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    viewModel.onEvent(com.renvavex.feature_settings.ui.viewmodels.SettingsEvent.ChangeBackground(bg))
                                    showBackgroundDialog = false
                                }
                                .padding(vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            RadioButton(
                                selected = state.appBackground == bg,
                                onClick = {
                                    viewModel.onEvent(com.renvavex.feature_settings.ui.viewmodels.SettingsEvent.ChangeBackground(bg))
                                    showBackgroundDialog = false
                                }
                            )
                            Spacer(Modifier.width(8.dp))
                            Text(bg)
                        }
                    }
                }
            }
        )
    }

    // Unlike account deletion, confirming here sends Logout, closes the dialog and calls onLogout
    // in the same click. It does not wait for any state change from the view model.
    if (showLogoutDialog) {
        AlertDialog(
            onDismissRequest = { showLogoutDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.onEvent(com.renvavex.feature_settings.ui.viewmodels.SettingsEvent.Logout)
                        showLogoutDialog = false
                        onLogout()
                    }
                ) {
                    Text("Log out")
                }
            },
            dismissButton = {
                TextButton(onClick = { showLogoutDialog = false }) {
                    Text("Cancel")
                }
            },
            title = { Text("Log out?") },
            text = { }
        )
    }
}

/**
 * A stateless card. It shows either a verified summary with a masked ID or a prompt with a button
 * that calls onVerifyClick. It holds no state of its own; SettingsScreen decides what happens on
 * click.
 */
@Composable
private fun FaydaVerificationCard(
    isVerified: Boolean,
    faydaId: String?,
    onVerifyClick: () -> Unit
) {
    // A verified account gets a fixed light green. Otherwise the card uses the theme's
    // primaryContainer at 35% alpha, so it follows light and dark themes.
    val cardColor = if (isVerified) {
        Color(0xFFE8F5E9)
    } else {
        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.35f)
    }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = cardColor)
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The icon is decorative, with contentDescription null, so screen readers skip
                    // it. The title text next to it carries the meaning.
                    Icon(
                        imageVector = if (isVerified) Icons.Filled.CheckCircle else Icons.Filled.Security,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = if (isVerified) Color(0xFF2E7D32) else MaterialTheme.colorScheme.primary
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The title and its color switch on the same isVerified flag as the icon, so
                    // all three change together.
                    Text(
                        text = if (isVerified) "Fayda Verified (ፋይዳ)" else "National Digital ID (Fayda)",
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold,
                        color = if (isVerified) Color(0xFF1B5E20) else MaterialTheme.colorScheme.onSurface
                    )
                }

                if (isVerified) {
                    Surface(
                        color = Color(0xFF2E7D32),
                        shape = RoundedCornerShape(12.dp)
                    ) {
                    }
                }
            }

            if (isVerified) {
                // takeLast(4) keeps the last four characters, so "123456789012" shows as "FIN:
                // •••• •••• 9012". An ID shorter than four characters is shown whole. A null ID is
                // replaced by four bullets.
                val maskedFin = faydaId?.takeLast(4) ?: "••••"
                Text(
                    text = "FIN: •••• •••• $maskedFin",
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Medium,
                    color = Color(0xFF2E7D32)
                )
                // This line is fixed text. It is shown whenever isVerified is true, whatever
                // faydaId holds.
                Text(
                    text = "Identity authenticated per Proclamation No. 1284/2023. Digital contract signatures verified.",
                    style = MaterialTheme.typography.bodySmall,
                    color = Color(0xFF388E3C)
                )
            } else {
                // The unverified branch replaces the masked ID with a prompt and a button. The
                // card has no other way to start verification.
                Text(
                    text = "Verify your account with Ethiopia's National Digital ID to protect contracts, eliminate counterparty fraud, and unlock instant escrow payouts.",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // onVerifyClick in SettingsScreen reloads both input fields, opens the dialog and
                // clears earlier feedback, in that order.
                Button(
                    onClick = onVerifyClick,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2E7D32))
                ) {
                    Text("Verify with Fayda")
                }
            }
        }
    }
}
