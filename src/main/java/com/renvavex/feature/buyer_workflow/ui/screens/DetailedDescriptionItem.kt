/*
 * Shows a full-width, multi-line text field for a street or landmark description whose text lives
 * in the view model state.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel

/**
 * The field is controlled: it shows the state's text, and each edit is sent as an event, so typed
 * text appears only once the view model writes it back into state.
 */
@Composable internal fun DetailedDescriptionItem(viewModel: LocationSelectionViewModel, state: State<LocationSelectionState>) { OutlinedTextField(value = state.value.detailedDescription, onValueChange = { viewModel.onEvent(LocationSelectionEvent.DetailedDescriptionChanged(it)) }, modifier = Modifier.fillMaxWidth(), label = { Text("Detailed Street/Landmark Description") }, minLines = 2) }
