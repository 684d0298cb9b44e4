/*
 * Turns the repository's price stream into a per-product regional comparison for the UI. Every
 * event reaches onEvent, which may store a new selected product and then always restarts
 * loadComparison. Each run cancels the previous collection job, filters prices by the selected
 * name, sorts them ascending and splits out the cheapest as the best item.
 */
package com.renvavex.feature.price_info.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope

import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.repository.PriceInfoRepository

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
class PriceComparisonViewModel @Inject constructor(
    private val priceInfoRepository: PriceInfoRepository
) : BaseViewModel<PriceComparisonState, PriceComparisonEvent>(PriceComparisonState()) {

    /**
     * Held so that a new load can cancel the old collection, leaving one stream to update state.
     */
    private var comparisonJob: Job? = null

    /**
     * Loads at once, so the default selected product is shown before the UI sends any event.
     */
    init {
        onEvent(PriceComparisonEvent.LoadComparison)
    }

    override fun onEvent(event: PriceComparisonEvent) {
        when (event) {
            is PriceComparisonEvent.LoadComparison -> loadComparison()
            is PriceComparisonEvent.ChangeProduct -> {
                // The selection is stored before loading because the collector reads it from
                // uiState on each emission.
                updateStateFlow { it.copy(selectedProduct = event.productName) }
                loadComparison()
            }
        }
    }

    private fun loadComparison() {
        // Cancelling first stops a stream for the previous product from overwriting the new state.
        comparisonJob?.cancel()
        updateStateFlow { it.copy(isLoading = true) }

        comparisonJob = viewModelScope.launch {
            try {
                // collectLatest drops work on an older list when a newer one arrives.
                priceInfoRepository.getCurrentPriceInfo().collectLatest { priceInfos ->
                    val query = uiState.value.selectedProduct.lowercase()
                    // Matching is case-insensitive and works both ways: query "teff" matches
                    // "White Teff", and so does "white teff premium".
                    val filtered = priceInfos.filter { info ->
                        info.productName.lowercase().contains(query) ||
                            query.contains(info.productName.lowercase())
                    }

                    // Fall back to all prices when no product matches the selection
                    val productList = if (filtered.isNotEmpty()) filtered else priceInfos

                    // Sorting ascending puts the cheapest region first.
                    val items = productList
                        .map { RegionalPriceItem(it.location, it.price) }
                        .sortedBy { it.price }

                    val bestItem = items.firstOrNull()
                    // With several items the best one is removed from the list. With a single
                    // item, e.g. [5], it is both the best item and the whole list.
                    val remainingItems = if (items.size > 1) items.drop(1) else items

                    // On a match the selection becomes the first matched name. After the fallback
                    // it stays as entered.
                    val resolvedProduct = filtered.firstOrNull()?.productName ?: uiState.value.selectedProduct

                    updateStateFlow {
                        it.copy(
                            comparisonList = remainingItems,
                            bestPriceItem = bestItem,
                            selectedProduct = resolvedProduct,
                            isLoading = false,
                            error = if (items.isEmpty()) "No regional prices available" else null
                        )
                    }
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that a replaced job ends quietly instead of showing
                // an error.
                if (e is CancellationException) throw e
                updateStateFlow {
                    it.copy(isLoading = false, error = e.message ?: "Failed to load comparisons")
                }
            }
        }
    }
}
