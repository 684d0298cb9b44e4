/*
 * Loads a supplier's AI matches from the matching service and publishes them in two StateFlows:
 * the match list and a Loading/Success/Error status. Each call to loadSupplierMatches cancels the
 * previous collection, so only one supplier's flow is collected at a time. Every emission replaces
 * the list and sets Success. A failure other than cancellation sets Error and leaves the last list
 * in place.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.feature.ai_matching.domain.EnhancedAIMatchingService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SupplierMatchesViewModel @Inject constructor(
    private val enhancedAIMatchingService: EnhancedAIMatchingService
) : ViewModel() {

    private val _uiState = MutableStateFlow<SupplierMatchesState>(SupplierMatchesState.Loading)
    val uiState: StateFlow<SupplierMatchesState> = _uiState

    private val _matches = MutableStateFlow<List<com.renvavex.core.domain.models.AIMatch>>(emptyList())
    val matches: StateFlow<List<com.renvavex.core.domain.models.AIMatch>> = _matches

    /**
     * The coroutine collecting the current supplier's flow, or null before the first load.
     */
    private var loadJob: Job? = null

    fun loadSupplierMatches(supplierId: String) {
        // Without this cancel, emissions for an earlier supplier could keep overwriting the list
        // after a new load starts.
        loadJob?.cancel()
        // The list is not cleared here, so the previous matches stay visible until the new flow
        // first emits.
        _uiState.value = SupplierMatchesState.Loading
        loadJob = viewModelScope.launch {
            try {
                enhancedAIMatchingService.getMatchesForSupplier(supplierId)
                    .collect { fetchedMatches ->
                        // Copy each fetched match into a new AIMatch instance
                        _matches.value = fetchedMatches.map { match ->
                            com.renvavex.core.domain.models.AIMatch(
                                id = match.id,
                                buyerId = match.buyerId,
                                supplierId = match.supplierId,
                                productId = match.productId,
                                productDetails = match.productDetails,
                                updatedAt = match.updatedAt,
                                productType = match.productType,
                                matchScore = match.matchScore,
                                reason = match.reason,
                                createdAt = match.createdAt
                            )
                        }
                        // This is set after every emission, including an empty list, so Success
                        // can mean "no matches".
                        _uiState.value = SupplierMatchesState.Success
                    }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation from a new load or from clearing the ViewModel is
                // not reported as Error.
                throw e
            } catch (e: Exception) {
                // An exception with no message gets the fallback text.
                _uiState.value = SupplierMatchesState.Error(e.message ?: "Failed to load matches")
            }
        }
    }
}
