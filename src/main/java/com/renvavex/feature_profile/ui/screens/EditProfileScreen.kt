/*
 * Renders a profile form whose values all come from the view model's uiState, and sends every edit
 * back as an EditProfileEvent, so the screen keeps no form state of its own. The four location
 * dropdowns form a chain (region, zone, woreda, kebele). Each one lists the names in its
 * availableX list from state, and each level below region is enabled only once the level above
 * holds a non-blank name. Saving hands onSaveSuccess to the view model inside the SaveProfile
 * event instead of calling it here. The field lists and the save flags both come from the same
 * state snapshot.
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
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature_profile.ui.viewmodels.EditProfileEvent
import com.renvavex.feature_profile.ui.viewmodels.EditProfileViewModel
import com.renvavex.ui.components.RenvavexDropdown

/**
 * Edits the personal profile; the location pickers are filled from the location hierarchy.
 */
@Composable
fun EditProfileScreen(
    onBack: () -> Unit,
    onSaveSuccess: () -> Unit,
    viewModel: EditProfileViewModel = hiltViewModel()
) {
    // collectAsState turns the StateFlow into Compose state, so each new emission recomposes the
    // screen, and the by delegate reads the latest snapshot.
    val state by viewModel.uiState.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Edit Profile") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // While loading, only the centred spinner is composed and the form is absent, so no
            // field events can be sent before the data arrives.
            if (state.isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            } else {
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // The field is controlled: it shows state.name, and each keystroke becomes
                    // NameChanged, so the visible text changes only when the view model emits a
                    // state that carries the new value.
                    OutlinedTextField(
                        value = state.name,
                        onValueChange = { viewModel.onEvent(EditProfileEvent.NameChanged(it)) },
                        label = { Text("Name") },
                        modifier = Modifier.fillMaxWidth()
                    )
                    // The empty onValueChange together with readOnly means email can be viewed but
                    // not edited here, and no event is ever sent for it.
                    OutlinedTextField(
                        value = state.email,
                        onValueChange = {},
                        readOnly = true,
                        label = { Text("Email") },
                        modifier = Modifier.fillMaxWidth()
                    )
                    OutlinedTextField(
                        value = state.phone,
                        onValueChange = { viewModel.onEvent(EditProfileEvent.PhoneChanged(it)) },
                        label = { Text("Phone") },
                        modifier = Modifier.fillMaxWidth()
                    )
                    OutlinedTextField(
                        value = state.address,
                        onValueChange = { viewModel.onEvent(EditProfileEvent.AddressChanged(it)) },
                        label = { Text("Address") },
                        modifier = Modifier.fillMaxWidth()
                    )
                    // The dropdown deals only in names, so the chosen name is mapped back to a
                    // region object with find, which takes the first match. If two regions share a
                    // name, the first is always sent, and a name with no match sends nothing.
                    RenvavexDropdown(
                        items = state.availableRegions.map { it.name },
                        selected = state.region,
                        onSelected = { name ->
                            state.availableRegions.find { it.name == name }?.let { viewModel.onEvent(EditProfileEvent.RegionChanged(it)) }
                        },
                        label = "Region"
                    )
                    // Zone stays disabled while region is blank. For example, with region "" the
                    // menu cannot be opened even if availableZones already has entries.
                    RenvavexDropdown(
                        items = state.availableZones.map { it.name },
                        selected = state.zone,
                        onSelected = { name ->
                            state.availableZones.find { it.name == name }?.let { viewModel.onEvent(EditProfileEvent.ZoneChanged(it)) }
                        },
                        label = "Zone",
                        enabled = state.region.isNotBlank()
                    )
                    // Woreda follows the same rule one level down, unlocking only when zone is
                    // non-blank and matching the picked name to the first woreda with that name.
                    RenvavexDropdown(
                        items = state.availableWoredas.map { it.name },
                        selected = state.woreda,
                        onSelected = { name ->
                            state.availableWoredas.find { it.name == name }?.let { viewModel.onEvent(EditProfileEvent.WoredaChanged(it)) }
                        },
                        label = "Woreda",
                        enabled = state.zone.isNotBlank()
                    )
                    // Kebele is the last level of the chain; it unlocks when woreda is non-blank,
                    // and the picked name is turned back into a kebele object by the first name
                    // match.
                    RenvavexDropdown(
                        items = state.availableKebeles.map { it.name },
                        selected = state.kebele,
                        onSelected = { name ->
                            state.availableKebeles.find { it.name == name }?.let { viewModel.onEvent(EditProfileEvent.KebeleChanged(it)) }
                        },
                        label = "Kebele",
                        enabled = state.woreda.isNotBlank()
                    )
                    // Any error from state is shown just above the save button, and it stays until
                    // the view model clears it.
                    state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    // The button is disabled while isSaving, so repeated taps during one save do
                    // not send several SaveProfile events.
                    Button(
                        onClick = { viewModel.onEvent(EditProfileEvent.SaveProfile(onSaveSuccess)) },
                        enabled = !state.isSaving,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // While saving, the spinner takes the place of the label inside the
                        // disabled button.
                        if (state.isSaving) CircularProgressIndicator() else Text("Save")
                    }
                }
            }
        }
    }
}
