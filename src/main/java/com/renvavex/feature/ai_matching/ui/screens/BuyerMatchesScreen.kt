/*
 * Loads and lists the suppliers matched to the signed-in buyer, using the shared MatchesList for
 * display. BuyerMatchesViewModel supplies a state for loading and errors and a separate matches
 * flow for the list.
 */
package com.renvavex.feature.ai_matching.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.ai_matching.ui.viewmodels.BuyerMatchesState
import com.renvavex.feature.ai_matching.ui.viewmodels.BuyerMatchesViewModel

/**
 * Suppliers matched to the signed-in buyer's subscriptions.
 */
@Composable
fun BuyerMatchesScreen(
    onBack: () -> Unit,
    onMatchClick: (String) -> Unit,
    viewModel: BuyerMatchesViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsState()
    val matches by viewModel.matches.collectAsState()

    // Keyed on Unit, so loading starts once when the screen enters composition. Without a userId,
    // nothing is requested.
    LaunchedEffect(Unit) {
        UserSession.userId?.let { viewModel.loadBuyerMatches(it) }
    }

    // The spinner also requires a userId, so with no signed-in user a Loading state does not spin
    // forever. The list then shows its empty or error text instead.
    MatchesList(
        title = "Buyer Matches",
        isLoading = state is BuyerMatchesState.Loading && UserSession.userId != null,
        error = (state as? BuyerMatchesState.Error)?.message,
        matches = matches,
        onBack = onBack,
        onMatchClick = onMatchClick
    )
}
