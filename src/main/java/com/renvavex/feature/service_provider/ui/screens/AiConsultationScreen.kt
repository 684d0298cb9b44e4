/*
 * Lets the user describe a service need, ask for a consultation, and go on from the result. The
 * query field and the Ask button are wired through the handlers built by onQueryChanged and
 * onStartClick, and the screen reads everything else from the view model's state. The Box beneath
 * shows either a spinner while a request runs or the result list from ConsultationListContent,
 * which receives the gradient, the whole State and the navigation callback.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.service_provider.ui.viewmodels.ConsultationViewModel

/**
 * The consultation for a service need: the user describes the need, the consultation recommends a
 * listing, and the user goes on from it.
 */
@Composable
fun AiConsultationScreen(
    onBack: () -> Unit,
    onNavigateToPostService: (String, String, Double, String) -> Unit,
    viewModel: ConsultationViewModel = hiltViewModel()
) {
    // The State object is kept without the `by` delegate so it can be handed whole to
    // ConsultationListContent; every read here therefore goes through .value.
    val state = viewModel.uiState.collectAsState()
    // A fixed two-colour horizontal gradient, rebuilt on each recomposition and passed down for
    // the result header.
    val accentGradient = Brush.horizontalGradient(listOf(Color(0xFF00C6FF), Color(0xFF0072FF)))

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("AI Consultation") },
                navigationIcon = { BackIconContent(onBack).invoke() }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            OutlinedTextField(
                value = state.value.query,
                onValueChange = onQueryChanged(viewModel),
                label = { Text("Describe what you need") },
                modifier = Modifier.fillMaxWidth(),
                minLines = 2
            )
            // The button is disabled while isLoading is true, so this button cannot start a second
            // request before the first ends.
            Button(
                onClick = onStartClick(viewModel),
                enabled = !state.value.isLoading,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Ask AI")
            }
            state.value.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Box(modifier = Modifier.fillMaxSize()) {
                val result = state.value.result
                // Loading takes precedence: while a request runs, any earlier result is hidden
                // behind the spinner.
                if (state.value.isLoading) {
                    CircularProgressIndicator()
                } else if (result != null) {
                    // The result is passed separately, already checked as non-null, together with
                    // the State it came from.
                    ConsultationListContent(accentGradient, state, result, onNavigateToPostService)
                }
            }
        }
    }
}
