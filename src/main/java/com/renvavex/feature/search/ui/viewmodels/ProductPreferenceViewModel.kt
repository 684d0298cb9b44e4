/*
 * Holds the state of a product-preference form and turns UI events into state changes, a live
 * category search and a save. onEvent routes each event: most events copy one field into the
 * state, a name change also restarts the category search, and Submit starts the save. The search
 * keeps one active job and cancels it before each new query, so only the latest query's results
 * reach the state. The save reads a snapshot of the state, builds ProductCriteria, nests it in the
 * current user's subscription preferences and stores the user. It then marks success and whether
 * payment is required.
 */
package com.renvavex.feature.search.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.ProductCriteria
import com.renvavex.core.domain.models.SubscriptionPreferences
import com.renvavex.core.repository.CategoryRepository
import com.renvavex.core.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProductPreferenceViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val categoryRepository: CategoryRepository
) : ViewModel() {
    
    private val _uiState = MutableStateFlow(ProductPreferenceUiState())
    val uiState: StateFlow<ProductPreferenceUiState> = _uiState.asStateFlow()
    
    /**
     * Coroutine collecting results for the latest query, or null before any search has run.
     */
    private var searchJob: Job? = null
    
    fun onEvent(event: ProductPreferenceEvent) {
        when (event) {
            is ProductPreferenceEvent.ProductNameChanged -> {
                _uiState.update { it.copy(productName = event.name) }
                // Runs on every name change, so each keystroke cancels the previous search.
                searchCategories(event.name)
            }
            is ProductPreferenceEvent.CategoryChanged -> {
                _uiState.update { it.copy(category = event.category) }
            }
            is ProductPreferenceEvent.DeliveryPlaceChanged -> {
                _uiState.update { it.copy(deliveryPlace = event.place) }
            }
            is ProductPreferenceEvent.DeliveryTimeChanged -> {
                _uiState.update { it.copy(deliveryTime = event.time) }
            }
            is ProductPreferenceEvent.PaymentTermChanged -> {
                _uiState.update { it.copy(paymentTerm = event.term) }
            }
            is ProductPreferenceEvent.NotificationLimitChanged -> {
                _uiState.update { it.copy(notificationLimit = event.limit) }
            }
            is ProductPreferenceEvent.Submit -> {
                submitPreferences()
            }
            // Matched by value rather than type. It reruns the search with the stored name,
            // without changing it.
            ProductPreferenceEvent.SearchCategories -> {
                searchCategories(_uiState.value.productName)
            }
            else -> {}
        }
    }
    
    private fun searchCategories(query: String) {
        // Cancels before the length check, so a query that gets too short also stops a running
        // search. For example, going from "ab" to "a" stops the "ab" collection and clears the
        // results.
        searchJob?.cancel()
        if (query.length < 2) {
            _uiState.update { it.copy(searchResults = emptyList(), isSearching = false) }
            return
        }
        
        searchJob = viewModelScope.launch {
            _uiState.update { it.copy(isSearching = true) }
            
            // Each emission replaces the results wholesale. Collection lasts as long as the flow
            // emits, until the next search cancels it or viewModelScope ends.
            categoryRepository.searchCategories(query).collect { categories ->
                _uiState.update { state ->
                    state.copy(searchResults = categories, isSearching = false)
                }
            }
        }
    }
    
    private fun submitPreferences() {
        // Snapshot taken before launching. Edits made while the save runs are left out of the
        // criteria and the payment flag.
        val currentState = _uiState.value
        
        // A blank name is rejected before isLoading is set, so the UI never shows a submitting
        // state for it.
        if (currentState.productName.isBlank()) {
            _uiState.update { it.copy(error = "Product name is required") }
            return
        }
        
        viewModelScope.launch {
            // Clears any earlier error, such as the blank-name message, before the save starts.
            _uiState.update { it.copy(isLoading = true, error = null) }
            
            try {
                val currentUser = userRepository.getCurrentUser()
                // With no current user, nothing is written and the save stops with an error.
                if (currentUser == null) {
                    _uiState.update { it.copy(isLoading = false, error = "User not found") }
                    return@launch
                }
                
                // Arguments are positional, so their order must match the ProductCriteria
                // constructor. A blank category is stored as "Uncategorized", and the remaining
                // values are fixed literals.
                val criteria = ProductCriteria(
                    currentState.productName,
                    currentState.category.ifBlank { "Uncategorized" },
                    null,
                    null,
                    null,
                    "BUYER",
                    1,
                    "PENDING",
                    currentState.deliveryPlace,
                    currentState.deliveryTime,
                    "TELEBIRR",
                    currentState.paymentTerm,
                    currentState.notificationLimit
                )
                
                // Keeps the user's existing subscribed categories and priceInfoSubscription,
                // defaulting to an empty list and false when there are no preferences yet.
                val updatedUser = currentUser.copy(
                    // The stored user keeps its limit in the flat field.
                    notificationLimit = currentState.notificationLimit,
                    subscriptionPreferences = SubscriptionPreferences(
                        currentUser.subscriptionPreferences?.subscribedCategories 
                            ?: emptyList(),
                        currentState.notificationLimit,
                        30,
                        currentUser.subscriptionPreferences?.priceInfoSubscription 
                            ?: false,
                        criteria
                    )
                )
                
                userRepository.updateUser(updatedUser)
                
                // Only a positive limit needs the notification fee paid. A limit of 0 gives
                // false.
                _uiState.update { 
                    it.copy(
                        isLoading = false, 
                        isSuccess = true,
                        requirePayment = currentState.notificationLimit > 0
                    ) 
                }
                
            } catch (e: Exception) {
                // Any exception from getCurrentUser or updateUser ends here, clearing isLoading
                // and showing its message or the fallback text.
                _uiState.update { 
                    it.copy(isLoading = false, error = e.message ?: "Failed to save preferences") 
                }
            }
        }
    }
}
