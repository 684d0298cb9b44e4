/*
 * Shows the business profile held in BusinessProfileViewModel's state and, until the owner is
 * verified, a form to verify a national ID. Refresh is sent when the screen enters composition.
 * The state then chooses between a spinner, the profile or a placeholder, and between the
 * verification form and a verified line. Editing is left to the caller through onEditBusiness. The
 * form's two fields live only in this composable until they are sent as a VerifyIdentity event.
 */
package com.renvavex.feature_profile.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.utils.UserSession

/**
 * The business profile, with national-ID (Fayda) verification and the way to edit it.
 */
@Composable
fun BusinessProfileScreen(
    onBack: () -> Unit,
    onEditBusiness: () -> Unit,
    viewModel: BusinessProfileViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsState()
    // Kept with remember rather than rememberSaveable, so typed values are lost if the activity is
    // recreated.
    var nationalId by remember { mutableStateOf("") }
    // Prefilled from the session's user name when there is one; otherwise the field starts blank.
    var fullName by remember { mutableStateOf(UserSession.userName ?: "") }
    // Loads each time the screen is shown, so the profile saved on the edit screen shows on return.
    LaunchedEffect(Unit) { viewModel.onEvent(BusinessProfileEvent.Refresh) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Business Profile") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // While loading, the whole page, including the verification form, is replaced by the
            // spinner.
            if (state.isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            } else {
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // The error shows above the profile instead of replacing it, so an error and a
                    // profile can appear together.
                    state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    val profile = state.profile
                    if (profile != null) {
                        Text(profile.businessName ?: "", style = MaterialTheme.typography.headlineSmall)
                        profile.businessType?.let { Text(it) }
                        profile.taxId?.let { Text("Tax ID: $it") }
                        profile.address?.let { Text(it) }
                        // Only the non-null location parts are joined; with region and woreda set
                        // and zone and kebele null, the line reads "region, woreda".
                        Text(listOfNotNull(profile.region, profile.zone, profile.woreda, profile.kebele).joinToString(", "))
                        profile.description?.let { Text(it) }
                        // The listed products and services are joined with commas into one line.
                        profile.majorProductsServices?.let { Text(it.joinToString(", ")) }
                    } else {
                        Text("No business profile yet")
                    }
                    OutlinedButton(onClick = onEditBusiness, modifier = Modifier.fillMaxWidth()) { Text("Edit Business Profile") }

                    // Once verified, the form is replaced by a single line, so it cannot be sent
                    // again.
                    if (state.isVerified) {
                        Text("National ID verified", color = MaterialTheme.colorScheme.primary)
                    } else {
                        OutlinedTextField(
                            value = nationalId,
                            onValueChange = { nationalId = it },
                            label = { Text("National ID (FIN)") },
                            modifier = Modifier.fillMaxWidth()
                        )
                        OutlinedTextField(
                            value = fullName,
                            onValueChange = { fullName = it },
                            label = { Text("Full name") },
                            modifier = Modifier.fillMaxWidth()
                        )
                        state.verifyError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                        // Both fields are trimmed before sending, so " 1234 " is sent as "1234".
                        // The button stays disabled while a check runs, or while either field is
                        // blank or only spaces.
                        Button(
                            onClick = { viewModel.onEvent(BusinessProfileEvent.VerifyIdentity(nationalId.trim(), fullName.trim())) },
                            enabled = !state.isVerifying && nationalId.isNotBlank() && fullName.isNotBlank(),
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // The spinner replaces the button's label for as long as the check
                            // runs.
                            if (state.isVerifying) CircularProgressIndicator() else Text("Verify National ID")
                        }
                    }
                }
            }
        }
    }
}
