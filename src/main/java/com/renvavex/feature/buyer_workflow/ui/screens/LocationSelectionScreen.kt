package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel

/**
 * Delivery locations of the buyer: a form to add one (option, region to kebele, description, GPS)
 * and the saved locations, each selectable and deletable.
 */
@Composable
fun LocationSelectionScreen(
    onBack: () -> Unit,
    viewModel: LocationSelectionViewModel = hiltViewModel()
) {
    val state = viewModel.uiState.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Delivery Locations") },
                navigationIcon = { LocationSelectionBackButtonContent(onBack).Content() }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = LocationSelectionLazyContent(state, viewModel)
        )
    }
}

@Composable
internal fun LocationSelectionHeader() {
    Text("Add a delivery location", style = MaterialTheme.typography.titleMedium)
}

@Composable
internal fun LazyItemScope.LocationSelectionSection1(state: LocationSelectionState, viewModel: LocationSelectionViewModel) {
    val current = rememberUpdatedState(state)
    current.value.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    with(LocationOptionItem(current, viewModel)) { Content() }
}

@Composable
internal fun LazyItemScope.LocationSelectionSection2(state: LocationSelectionState, viewModel: LocationSelectionViewModel) {
    with(RegionItem(rememberUpdatedState(state), viewModel)) { Content() }
}

@Composable
internal fun LazyItemScope.LocationSelectionSection3(state: LocationSelectionState, viewModel: LocationSelectionViewModel) {
    with(ZoneItem(rememberUpdatedState(state), viewModel)) { Content() }
}

@Composable
internal fun LazyItemScope.LocationSelectionSection4(state: LocationSelectionState, viewModel: LocationSelectionViewModel) {
    with(WoredaItem(rememberUpdatedState(state), viewModel)) { Content() }
}

@Composable
internal fun LazyItemScope.LocationSelectionSection5(state: LocationSelectionState, viewModel: LocationSelectionViewModel) {
    with(KebeleItem(rememberUpdatedState(state), viewModel)) { Content() }
}

@Composable
internal fun LocationSelectionSection6(state: LocationSelectionState, viewModel: LocationSelectionViewModel) {
    DetailedDescriptionItem(viewModel, rememberUpdatedState(state))
}

@Composable
internal fun LocationSelectionSection7(viewModel: LocationSelectionViewModel, state: LocationSelectionState) {
    CaptureGpsButtonItem(viewModel, rememberUpdatedState(state))
}

@Composable
internal fun LocationSelectionSection8(viewModel: LocationSelectionViewModel, state: LocationSelectionState) {
    SaveLocationButtonItem(viewModel, rememberUpdatedState(state))
}

@Composable
internal fun SavedLocationsHeader() {
    Text("Saved locations", style = MaterialTheme.typography.titleMedium)
}

@Composable
internal fun EmptySavedLocations() {
    Text("No saved locations yet.", style = MaterialTheme.typography.bodyMedium)
}
