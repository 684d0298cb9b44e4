/*
 * Drives the search results state: each load cancels the previous one, then collects a product
 * flow from ProductRepository. A query that is not blank runs a search, and any other query lists
 * all active products. Each emission replaces the products in a single StateFlow that the UI
 * observes. Failures other than cancellation clear the loading flag and store a message. The first
 * load starts when the view model is created, and later loads come through onEvent.
 */
package com.renvavex.app.navigation

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.SearchFilterRepository
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchResultsViewModel @Inject constructor(
    private val searchFilterRepository: SearchFilterRepository,
    private val productRepository: ProductRepository
) : ViewModel() {
    
    private val _uiState = MutableStateFlow(SearchResultsUiState())
    val uiState: StateFlow<SearchResultsUiState> = _uiState.asStateFlow()

    /**
     * Holds the running collection so that a new load can cancel it before starting its own.
     */
    private var loadJob: Job? = null

    init {
        // Fetch initial data from the repository
        loadData()
    }

    fun loadData(query: String = "") {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                // Earlier products and any earlier error stay visible until the first emission
                // replaces them.
                _uiState.value = _uiState.value.copy(isLoading = true)
                
                // A query such as "  " counts as blank, so it falls through to the full active
                // list.
                if (query.isNotBlank()) {
                    // Search products
                    productRepository.searchProducts(query).collect { products ->
                        _uiState.value = _uiState.value.copy(
                            products = products,
                            isLoading = false,
                            error = null
                        )
                    }
                } else {
                    // Load all active products
                    productRepository.getAllActiveProducts().collect { products ->
                        _uiState.value = _uiState.value.copy(
                            products = products,
                            isLoading = false,
                            error = null
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Cancelling loadJob raises this exception, and rethrowing it stops the generic
                // catch from showing cancellation as an error.
                throw e
            } catch (e: Exception) {
                // copy keeps the last products, so the list stays on screen beside the message.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = "Failed to load products: ${e.message}"
                )
            }
        }
    }

    fun onEvent(event: SearchResultsEvent) {
        when (event) {
            is SearchResultsEvent.Search -> {
                loadData(event.query)
            }
            is SearchResultsEvent.Refresh -> {
                // Refresh passes no query, so it loads all active products rather than repeating
                // the last search.
                loadData()
            }
        }
    }
}
