/*
 * Builds the full-width GPS capture button, whose tap sends the coordinates from CaptureGpsAction
 * and whose label comes from CaptureGpsButtonContent.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel

/**
 * Secondary container colors set this button apart from the save button, which keeps the default
 * Button colors; the label reads the same state object, so it updates after the view model stores
 * the new coordinates.
 */
@Composable internal fun CaptureGpsButtonItem(viewModel: LocationSelectionViewModel, state: State<LocationSelectionState>) { Button(onClick = { CaptureGpsAction(viewModel) }, modifier = Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondaryContainer, contentColor = MaterialTheme.colorScheme.onSecondaryContainer), content = { CaptureGpsButtonContent(state) }) }
