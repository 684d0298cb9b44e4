/*
 * Drives a service search screen whose state lives in one StateFlow that the UI reads through
 * uiState. On creation it starts loading categories and runs a first search. Each event writes its
 * change into the state and then calls performSearch. The order matters because performSearch
 * reads the state once, when it is called. Each search cancels the previous one, collects the
 * repository's service flow, and filters and sorts every emission in memory before publishing it.
 */
package com.renvavex.feature.service_provider.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.enums.SortOption
import com.renvavex.core.repository.CategoryRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class ServiceSearchViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val userRepository: UserRepository,
    private val categoryRepository: CategoryRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(ServiceSearchState())
    val uiState: StateFlow<ServiceSearchState> = _uiState.asStateFlow()
    /**
     * Holds the running search coroutine so that the next performSearch can cancel it. It is null
     * until the first search starts.
     */
    private var searchJob: Job? = null


    init {
        loadCategories()
        performSearch()
    }

    private fun loadCategories() {
        viewModelScope.launch {
            // Each emission replaces the whole category list in the state.
            categoryRepository.getSectors().collect { categories ->
                _uiState.update { it.copy(categories = categories) }
            }
        }
    }

    private fun performSearch() {
        // This snapshot is taken before the coroutine starts, so the filters in this run stay
        // fixed. Later state changes take effect only when performSearch is called again.
        val state = _uiState.value
        // Only the latest search keeps collecting; an older one would overwrite its results.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                // A null category searches every active service.
                val services = state.selectedCategory?.let { productRepository.getServicesByCategory(it) }
                    ?: productRepository.getAllActiveServices()
                // Every emission is filtered and sorted again from the full list, so repository
                // updates refresh the results without any new event.
                services.collect{ products ->
                    var filtered = products.filter { product ->
                        val matchesQuery = state.query.isBlank() ||
                                product.name.contains(state.query, ignoreCase = true) ||
                                product.description.contains(state.query, ignoreCase = true)

                         // Both price bounds are inclusive. With minPrice 50, a service priced
                         // exactly 50 is kept.
                         val matchesMinPrice = state.minPrice == null ||
                                 product.price >= state.minPrice

                         val matchesMaxPrice = state.maxPrice == null ||
                                 product.price <= state.maxPrice

                         matchesQuery && matchesMinPrice && matchesMaxPrice
                    }

                    // RELEVANCE and any option not listed here fall to the else branch and keep
                    // the repository's order.
                    filtered = when (state.sortBy) {
                        SortOption.PRICE_ASC -> filtered.sortedBy { it.price }
                        SortOption.PRICE_DESC -> filtered.sortedByDescending { it.price }
                        SortOption.DATE_DESC -> filtered.sortedByDescending { it.updatedAt } // Using updatedAt for date sort
                        SortOption.DATE_ASC -> filtered.sortedBy { it.updatedAt }
                        // A null rating counts as 0.0, so unrated services sort after every rated
                        // one with a positive rating.
                        SortOption.RATING_DESC -> filtered.sortedByDescending { it.rating ?: 0.0 }
                        else -> filtered
                    }

                    _uiState.update {
                        it.copy(services = filtered, isLoading = false)
                    }
                }

            } catch (e: CancellationException) {
                // Rethrowing lets a cancel from a newer search end this coroutine, instead of
                // being caught below and shown as an error.
                throw e
            } catch (e: Exception) {
                // The fallback text is shown when the exception has no message.
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to load services") }
            }
        }
    }



    fun onEvent(event: ServiceSearchEvent) {
        when (event) {
            is ServiceSearchEvent.QueryChanged -> {
                // A shorter query is still stored. The next search started by any other event
                // filters with it, so "a" followed by SortChanged filters by "a".
                _uiState.update { it.copy(query = event.query) }
                // Only search once the query has at least two characters
                if (event.query.length >= 2) {
                    performSearch()
                }
            }

            is ServiceSearchEvent.CategorySelected -> {
                _uiState.update { it.copy(selectedCategory = event.category) }
                performSearch()
            }

            is ServiceSearchEvent.PriceRangeChanged -> {
                _uiState.update {
                    it.copy(
                        minPrice = event.min,
                        maxPrice = event.max
                    )
                }
                performSearch()
            }

            is ServiceSearchEvent.SortChanged -> {
                _uiState.update { it.copy(sortBy = event.sortBy) }
                performSearch()
            }

            ServiceSearchEvent.Search -> performSearch()

            // The query text is kept. Resetting sortBy to RELEVANCE means the results come back in
            // the repository's order.
            ServiceSearchEvent.ClearFilters -> {
                _uiState.update {
                    it.copy(
                        selectedCategory = null,
                        minPrice = null,
                        maxPrice = null,
                        sortBy = SortOption.RELEVANCE
                    )
                }
                performSearch()
            }
        }
    }

}
