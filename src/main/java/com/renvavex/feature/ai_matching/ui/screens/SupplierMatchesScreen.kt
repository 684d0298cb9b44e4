/*
 * Loads and lists the buyers matched to the signed-in supplier through the shared MatchesList. It
 * mirrors the buyer screen, but uses SupplierMatchesViewModel, whose state drives loading and
 * errors while the matches flow feeds the list.
 */
package com.renvavex.feature.ai_matching.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.ai_matching.ui.viewmodels.SupplierMatchesState
import com.renvavex.feature.ai_matching.ui.viewmodels.SupplierMatchesViewModel

/**
 * Buyers matched to the signed-in supplier's products.
 */
@Composable
fun SupplierMatchesScreen(
    onBack: () -> Unit,
    onMatchClick: (String) -> Unit,
    viewModel: SupplierMatchesViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsState()
    val matches by viewModel.matches.collectAsState()

    // Runs once on entering composition. Without a userId, loadSupplierMatches is never called.
    LaunchedEffect(Unit) {
        UserSession.userId?.let { viewModel.loadSupplierMatches(it) }
    }

    MatchesList(
        title = "Supplier Matches",
        isLoading = state is SupplierMatchesState.Loading && UserSession.userId != null,
        error = (state as? SupplierMatchesState.Error)?.message,
        matches = matches,
        onBack = onBack,
        onMatchClick = onMatchClick
    )
}
