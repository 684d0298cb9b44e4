/*
 * Shows an edit form for a business profile, with text fields, a chain of location dropdowns and a
 * payout account section, all drawn from the view model's uiState. The screen keeps no form state
 * of its own: each edit is sent to the model as an EditBusinessProfileEvent, and the fields redraw
 * from the next state it emits. The region, zone, woreda and kebele dropdowns form a cascade,
 * where each one is enabled only once its parent holds a non-blank value. Saving sends a
 * SaveProfile event whose callback calls onSaveSuccess, and when that callback runs is up to the
 * model. Any error in state appears as a snackbar over the form.
 */
package com.renvavex.feature_profile.ui.screens

import com.renvavex.core.domain.models.HierarchicalLocation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileEvent
import com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileViewModel
import com.renvavex.ui.components.RenvavexDropdown

/**
 * Only the back icon calls onBack, while onSaveSuccess is called only through the SaveProfile
 * callback. The model defaults to a Hilt-provided instance, so callers can pass their own model in
 * its place.
 */
@Composable
fun EditBusinessProfileScreen(
    onBack: () -> Unit,
    onSaveSuccess: () -> Unit,
    model: EditBusinessProfileViewModel = hiltViewModel()
) {
    // collectAsState recomposes this function on each uiState emission, and every read of state
    // below comes from that latest value.
    val state by model.uiState.collectAsState()

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text("Edit Business Details") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The AutoMirrored arrow flips in right-to-left layouts, and its content
                        // description is what accessibility services announce for the button.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        },
        floatingActionButton = {
            ExtendedFloatingActionButton(
                onClick = {
                    model.onEvent(
                        EditBusinessProfileEvent.SaveProfile { onSaveSuccess() }
                    )
                },
                icon = {
                    if (state.isSaving) {
                        // While isSaving is true, this spinner takes the icon slot. At 24dp it
                        // matches the icon's size, so the button keeps its shape when the two
                        // swap.
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = MaterialTheme.colorScheme.onPrimary
                        )
                    } else {
                        // The second argument is the content description, so screen readers
                        // announce the icon as "Save".
                        Icon(Icons.Default.Save, "Save")
                    }
                },
                text = { Text(if (state.isSaving) "Saving..." else "Save Changes") }
            )
        }
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // While loading, only the spinner is composed. The form appears once isLoading is
            // false, so its fields first show the values the model has loaded.
            if (state.isLoading) {
                // The Box fills the scaffold's padded content area, so the spinner is centred in
                // the space below the top bar.
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            } else {
                // rememberScrollState keeps the scroll offset across recompositions, so typing in
                // a field does not jump the form back to the top.
                Column(
                    modifier = Modifier.fillMaxSize()
                        .padding(16.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Editable Basic Details
                    OutlinedTextField(
                        value = state.businessName,
                        onValueChange = { model.onEvent(EditBusinessProfileEvent.BusinessNameChanged(it)) },
                        label = { Text("Business Name") },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true
                    )

                    // Business type is a free-text field here, not a dropdown, so whatever text is
                    // typed is sent unchanged in BusinessTypeChanged.
                    OutlinedTextField(
                        value = state.businessType,
                        onValueChange = { model.onEvent(EditBusinessProfileEvent.BusinessTypeChanged(it)) },
                        label = { Text("Business Type") },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true
                    )

                    // The label reads "Trade Registration No.", but the value is stored in
                    // state.taxId and sent as TaxIdChanged.
                    OutlinedTextField(
                        value = state.taxId,
                        onValueChange = { model.onEvent(EditBusinessProfileEvent.TaxIdChanged(it)) },
                        label = { Text("Trade Registration No.") },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true
                    )

                    // singleLine keeps the address on one line, and the Enter key does not add a
                    // newline.
                    OutlinedTextField(
                        value = state.address,
                        onValueChange = { model.onEvent(EditBusinessProfileEvent.AddressChanged(it)) },
                        label = { Text("Address") },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true
                    )

                    // Editable Location selectors
                    RenvavexDropdown(
                        items = state.availableRegions.map { it.name },
                        selected = state.region,
                        label = "Business Region",
                        placeholder = "Select Region",
                        onSelected = { selectedName ->
                            val selectedRegionId = state.availableRegions.find { it.name == selectedName }?.id ?: selectedName
                            model.onEvent(
                                EditBusinessProfileEvent.RegionChanged(
                                    HierarchicalLocation(names = mapOf("en" to selectedName),
                                    id = selectedRegionId)
                                )
                            )
                        }
                    )

                    // The zone dropdown is enabled only when state.region is non-blank. Whether
                    // picking a new region clears the zone, woreda and kebele depends on how the
                    // model handles RegionChanged, because this screen only reads the values back.
                    val isZoneEnabled = state.region.isNotBlank()
                    // Each location dropdown works the same way: it lists names, looks up the
                    // chosen name to find its id, and sends a HierarchicalLocation with that id
                    // and an English name. If no available item has that name, the name itself
                    // becomes the id. For example, choosing "Zone A" from a list holding id "Z7"
                    // sends id "Z7". If two items share a name, find takes the first one.
                    RenvavexDropdown(
                        items = state.availableZones.map { it.name },
                        selected = state.zone,
                        label = "Business Zone",
                        placeholder = "Select Zone",
                        onSelected = { selectedName ->
                            val selectedZoneId = state.availableZones.find { it.name == selectedName }?.id ?: selectedName
                            model.onEvent(
                                EditBusinessProfileEvent.ZoneChanged(
                                    HierarchicalLocation(names = mapOf("en" to selectedName),
                                    id = selectedZoneId)
                                )
                            )
                        },
                        enabled = isZoneEnabled
                    )

                    // The woreda dropdown unlocks once a zone is set. Its options come from
                    // state.availableWoredas, which the model fills.
                    val isWoredaEnabled = state.zone.isNotBlank()
                    RenvavexDropdown(
                        items = state.availableWoredas.map { it.name },
                        selected = state.woreda,
                        label = "Business Woreda",
                        placeholder = "Select Woreda",
                        onSelected = { selectedName ->
                            val selectedWoredaId = state.availableWoredas.find { it.name == selectedName }?.id ?: selectedName
                            model.onEvent(
                                EditBusinessProfileEvent.WoredaChanged(
                                    HierarchicalLocation(names = mapOf("en" to selectedName),
                                    id = selectedWoredaId)
                                )
                            )
                        },
                        enabled = isWoredaEnabled
                    )

                    // The kebele dropdown is the last step and unlocks only after a woreda is
                    // chosen.
                    val isKebeleEnabled = state.woreda.isNotBlank()
                    RenvavexDropdown(
                        items = state.availableKebeles.map { it.name },
                        selected = state.kebele,
                        label = "Business Kebele",
                        placeholder = "Select Kebele",
                        onSelected = { selectedName ->
                            val selectedKebeleId = state.availableKebeles.find { it.name == selectedName }?.id ?: selectedName
                            model.onEvent(
                                EditBusinessProfileEvent.KebeleChanged(
                                    HierarchicalLocation(names = mapOf("en" to selectedName),
                                    id = selectedKebeleId)
                                )
                            )
                        },
                        enabled = isKebeleEnabled
                    )

                    // Editable Description
                    OutlinedTextField(
                        value = state.description,
                        onValueChange = { model.onEvent(EditBusinessProfileEvent.DescriptionChanged(it)) },
                        label = { Text("Business Description") },
                        modifier = Modifier.fillMaxWidth(),
                        maxLines = 5,
                        minLines = 3
                    )

                    // Editable Major Products/Services
                    OutlinedTextField(
                        value = state.majorProductsServices,
                        onValueChange = { model.onEvent(EditBusinessProfileEvent.MajorProductsServicesChanged(it)) },
                        label = { Text("Major Products / Services") },
                        placeholder = { Text("Separate items with commas.") },
                        modifier = Modifier.fillMaxWidth(),
                        maxLines = 4,
                        minLines = 2
                    )

                    // The vertical padding adds 8dp on each side of the divider, on top of the
                    // column's 16dp spacing, to set the payout section apart.
                    HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))

                    // This heading and the line of text under it only label the payout section and
                    // send no events.
                    Text(
                        text = "Payout Account",
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.Bold
                    )

                    Text(
                        text = "Where should Renvavex send your payments?",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )

                    // The payout options are a fixed list in this file. Unlike the location
                    // dropdowns, the chosen display string is sent as is in PayoutBankChanged,
                    // with no id lookup, and "Other" is treated as just another string.
                    RenvavexDropdown(
                        items = listOf(
                            "Commercial Bank of Ethiopia (CBE)",
                            "Awash Bank",
                            "Dashen Bank",
                            "Abyssinia Bank",
                            "Telebirr (Mobile Wallet)",
                            "Oromia Bank",
                            "Cooperative Bank of Oromia",
                            "Other"
                        ),
                        selected = state.payoutBank,
                        label = "Payout Bank / Wallet",
                        placeholder = "Select Bank or Wallet",
                        onSelected = { model.onEvent(EditBusinessProfileEvent.PayoutBankChanged(it)) }
                    )

                    // The Phone keyboard fits both bank account numbers and mobile-wallet phone
                    // numbers. KeyboardOptions only suggests a keyboard, though, and does not stop
                    // other characters from being typed or pasted.
                    OutlinedTextField(
                        value = state.payoutAccountNumber,
                        onValueChange = { model.onEvent(EditBusinessProfileEvent.PayoutAccountChanged(it)) },
                        label = { Text("Account Number / Phone Number") },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Phone
                        )
                    )
                }
            }

            // Error snackbar
            state.error?.let { error ->
                Snackbar(
                    modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
                    action = {
                        TextButton(onClick = {
                            model.onEvent(EditBusinessProfileEvent.DismissError)
                        }) {
                            // Dismiss sends DismissError, and the snackbar disappears only after
                            // the model's state shows a null error.
                            Text("Dismiss")
                        }
                    }
                ) {
                    // The snackbar sits in the Box outside the loading branch, so an error shows
                    // at the bottom centre over either the form or the spinner. The error string
                    // is shown exactly as the model provides it.
                    Text(error)
                }
            }
        }
    }
}
