/*
 * Turns the repository's current price info stream into trend rows for the view state.
 * Construction sends a LoadTrends event, which sets the loading flag and collects the flow. Each
 * emitted list is mapped to PriceTrendItem entries and written to state. An exception clears
 * loading and stores an error message.
 */
package com.renvavex.feature.price_info.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.repository.PriceInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class PriceTrendViewModel @Inject constructor(
    private val priceInfoRepository: PriceInfoRepository
) : BaseViewModel<PriceTrendState, PriceTrendEvent>(PriceTrendState()) {

    init {
        onEvent(PriceTrendEvent.LoadTrends)
    }

    override fun onEvent(event: PriceTrendEvent) {
        when (event) {
            is PriceTrendEvent.LoadTrends -> loadTrends()
        }
    }

    private fun loadTrends() {
        // Loading is set before the coroutine starts, so observers see it right away.
        updateStateFlow { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                // With collectLatest, a new emission cancels mapping still running for the
                // previous list, and the coroutine keeps collecting while the flow emits.
                priceInfoRepository.getCurrentPriceInfo().collectLatest { priceInfos ->
                    val mappedTrends = priceInfos.mapIndexed { index, info ->
                        val basePrice = info.price.toFloat()
                        // Generate a synthetic 7-day history around the current price
                        val history = listOf(
                            basePrice * 0.94f,
                            basePrice * 0.96f,
                            basePrice * 0.95f,
                            basePrice * 0.98f,
                            basePrice * 0.97f,
                            basePrice * 1.01f,
                            basePrice
                        )
                        // Deterministically assign trends based on index to avoid constant layout shifts
                        val isUp = index % 2 == 0 
                        // For a non-negative sum the value falls in 1.4 to 7.4; for example,
                        // downloadCount 10 at index 1 gives 11 % 7 = 4, then 5.4. If the formatted
                        // text fails to parse, it falls back to 1.5.
                        val changePercent = "%.1f".format((info.downloadCount + index) % 7 + 1.4).toDoubleOrNull() ?: 1.5
                        
                        PriceTrendItem(
                            productName = info.productName,
                            category = info.productType,
                            percentage = changePercent,
                            isUp = isUp,
                            history = history
                        )
                    }
                    
                    // An empty list keeps trends empty and sets a message; any non-empty list
                    // clears the error.
                    updateStateFlow { it.copy(trends = mappedTrends, isLoading = false, error = if(mappedTrends.isEmpty()) "No trends currently available" else null) }
                }
            } catch (e: Exception) {
                // A null exception message gets a generic fallback, and loading is cleared.
                updateStateFlow { it.copy(isLoading = false, error = e.message ?: "Failed to load trends") }
            }
        }
    }
}
