/*
 * Loads a buyer's matches through EnhancedAIMatchingService and exposes them to the UI as two
 * flows, a status and the match list. loadBuyerMatches sets Loading, then fetches inside
 * viewModelScope, copies each result field by field into an AIMatch, publishes the list, and marks
 * Success only after that. If the fetch or the mapping throws, the status becomes Error.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.AIMatch
import com.renvavex.feature.ai_matching.domain.EnhancedAIMatchingService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BuyerMatchesViewModel @Inject constructor(
    private val enhancedAIMatchingService: EnhancedAIMatchingService
) : ViewModel() {

    private val _uiState = MutableStateFlow<BuyerMatchesState>(BuyerMatchesState.Loading)
    val uiState: StateFlow<BuyerMatchesState> = _uiState

    private val _matches = MutableStateFlow<List<AIMatch>>(emptyList())
    val matches: StateFlow<List<AIMatch>> = _matches

    fun loadBuyerMatches(buyerId: String) {
        // Set synchronously, before the coroutine starts, so a repeat call shows Loading again
        // instead of the earlier Success or Error.
        _uiState.value = BuyerMatchesState.Loading
        viewModelScope.launch {
            try {
                val shoeMatches = enhancedAIMatchingService.findAndSaveMatchesForBuyer(buyerId)
                // The list is published before Success is set, so an observer that sees Success
                // already finds the new matches in place.
                _matches.value = shoeMatches.map {
                    AIMatch(
                        id = it.id,
                        buyerId = it.buyerId,
                        supplierId = it.supplierId,
                        productId = it.productId,
                        productDetails = it.productDetails,
                        updatedAt = it.updatedAt,
                        productType = it.productType,
                        matchScore = it.matchScore,
                        reason = it.reason,
                        createdAt = it.createdAt
                    )
                }
                _uiState.value = BuyerMatchesState.Success
            } catch (e: Exception) {
                // The match list from the previous load stays as it was. If the exception has no
                // message, a fixed text is used instead.
                _uiState.value = BuyerMatchesState.Error(e.message ?: "Failed to load matches")
            }
        }
    }
}
