/*
 * Shows one match and lets the user accept, reject or refresh it through MatchDetailsViewModel
 * events. This screen never navigates directly from the buttons. Instead, two effects watch the
 * state: once the match is accepted and a chat room id exists, it opens that chat, and once the
 * match is rejected, it goes back. Loading, error and the match details are drawn independently
 * from the same state.
 */
package com.renvavex.feature.ai_matching.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.ai_matching.ui.viewmodels.MatchDetailsEvent
import com.renvavex.feature.ai_matching.ui.viewmodels.MatchDetailsViewModel

/**
 * One match. Accepting opens a chat room with the other party; rejecting goes back.
 */
@Composable
fun MatchDetailsScreen(
    onBack: () -> Unit,
    onNavigateToChat: (String) -> Unit,
    viewModel: MatchDetailsViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on both values, so it runs again when either changes. If the match is accepted before
    // a room id arrives, navigation waits until chatRoomId is set.
    LaunchedEffect(uiState.matchAccepted, uiState.chatRoomId) {
        val roomId = uiState.chatRoomId
        if (uiState.matchAccepted && roomId != null) onNavigateToChat(roomId)
    }
    // The effect runs again when matchRejected changes, and only a true value triggers onBack.
    LaunchedEffect(uiState.matchRejected) {
        if (uiState.matchRejected) onBack()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Match Details") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The spinner, the error text and the match are not exclusive, so all three can show
            // at once.
            if (uiState.isLoading) CircularProgressIndicator()
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Without productDetails, the product type is used as the heading.
            uiState.match?.let { match ->
                Text(match.productDetails ?: match.productType, style = MaterialTheme.typography.titleLarge)
                Text("Type: ${match.productType}")
                // matchScore is treated as a fraction, and toInt truncates. For example, 0.874
                // shows as 87%.
                Text("Match score: ${(match.matchScore * 100).toInt()}%")
                match.reason?.let { Text(it) }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onClick = { viewModel.onEvent(MatchDetailsEvent.AcceptMatch) }) { Text("Accept & Chat") }
                    OutlinedButton(onClick = { viewModel.onEvent(MatchDetailsEvent.RejectMatch) }) { Text("Reject") }
                }
            }
            // Refresh stays visible even with no match loaded, so a failed load can be retried.
            OutlinedButton(onClick = { viewModel.onEvent(MatchDetailsEvent.Refresh) }) { Text("Refresh") }
        }
    }
}
