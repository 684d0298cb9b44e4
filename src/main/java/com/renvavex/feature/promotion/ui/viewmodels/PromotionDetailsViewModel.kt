/*
 * Runs the promotion details screen: onEvent sends a load event to fetching one promotion by id,
 * and a delete event to removing whichever promotion is currently held in state. Both paths call
 * the repository inside viewModelScope and write results through updateStateFlow, copying the
 * previous state. Deleting depends on an earlier successful load, since the id comes from state.
 */
package com.renvavex.feature.promotion.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.repository.PromotionRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class PromotionDetailsViewModel @Inject constructor(
    private val promotionRepository: PromotionRepository
) : BaseViewModel<PromotionDetailsState, PromotionDetailsEvent>(
    initialState = PromotionDetailsState()
) {
    override fun onEvent(event: PromotionDetailsEvent) {
        when (event) {
            is PromotionDetailsEvent.LoadDetails -> loadDetails(event.promotionId)
            is PromotionDetailsEvent.DeletePromotion -> deletePromotion()
        }
    }

    private fun loadDetails(promotionId: String) {
        // This is set before the coroutine starts, so observers see loading at once.
        updateStateFlow { it.copy(isLoading = true) }
        
        viewModelScope.launch {
            try {
                val promotion = promotionRepository.getPromotionById(promotionId)
                updateStateFlow { 
                    it.copy(
                        promotion = promotion,
                        isLoading = false,
                        error = null
                    )
                }
            } catch (e: Exception) {
                // Any previously loaded promotion is kept, and the fixed text covers exceptions
                // that have no message.
                updateStateFlow { 
                    it.copy(
                        error = e.message ?: "Failed to load details",
                        isLoading = false
                    )
                }
            }
        }
    }

    private fun deletePromotion() {
        // If no promotion is loaded yet, this returns without starting any work.
        val promotionId = uiState.value.promotion?.id ?: return
        
        viewModelScope.launch {
            try {
                promotionRepository.deletePromotion(promotionId)
            } catch (e: Exception) {
                updateStateFlow { 
                    it.copy(error = e.message ?: "Failed to delete promotion")
                }
            }
        }
    }
}
