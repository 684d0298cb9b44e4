/*
 * Shows one product's video state from ProductVideoViewModel and turns the user's choices into
 * ProductVideoEvents. The system content picker supplies a video URI, Upload sends it, and Remove
 * clears the current video. Loading, success and error messages are all read from uiState. The
 * Upload button stays disabled until a video is picked and nothing is loading.
 */
package com.renvavex.feature.product_posting.ui.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The video of one product: pick a video, upload it, or remove the current one.
 */
@Composable
fun ProductVideoScreen(
    onBack: () -> Unit,
    viewModel: ProductVideoViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    // GetContent returns null when the user cancels the picker, and then no event is sent. A
    // picked URI goes to the view model as a string.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.onEvent(ProductVideoEvent.VideoSelected(it.toString())) }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Product Video") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            uiState.product?.let { Text(it.name, style = MaterialTheme.typography.titleLarge) }
            if (uiState.isLoading) CircularProgressIndicator()
            // A null videoUrl reads as "none".
            Text("Current video: ${uiState.videoUrl ?: "none"}")
            uiState.selectedVideoUri?.let { Text("Selected: $it") }
            if (uiState.isUploadSuccess) Text("Video uploaded", color = MaterialTheme.colorScheme.primary)
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            OutlinedButton(onClick = { picker.launch("video/*") }) { Text("Choose Video") }
            // Enabled only with a selected URI and while not loading, so a tap cannot start
            // another upload while one is in progress.
            Button(
                onClick = { viewModel.onEvent(ProductVideoEvent.UploadVideo) },
                enabled = uiState.selectedVideoUri != null && !uiState.isLoading
            ) { Text("Upload") }
            // Remove is offered only while a current video URL exists.
            if (uiState.videoUrl != null) {
                OutlinedButton(onClick = { viewModel.onEvent(ProductVideoEvent.RemoveVideo) }) { Text("Remove Video") }
            }
        }
    }
}
