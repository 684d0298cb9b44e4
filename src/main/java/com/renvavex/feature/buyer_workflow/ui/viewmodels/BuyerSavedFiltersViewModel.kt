/*
 * Loads the logged-in user's saved search filters into BuyerSavedFiltersState and deletes filters
 * on request. Loading starts when the view model is built, and a Refresh event repeats it: the
 * current collection job is cancelled and a new one started, so only one repository flow updates
 * state at a time. Each emitted list replaces filters and clears error. A missing user id or a
 * failed load sets error and ends loading. Deletion does not edit filters itself, so the list
 * reflects a delete only through the collected flow.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope

import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.repository.SearchFilterRepository
import com.renvavex.core.utils.UserSession

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
class BuyerSavedFiltersViewModel @Inject constructor(
    private val searchFilterRepository: SearchFilterRepository
) : BaseViewModel<BuyerSavedFiltersState, BuyerSavedFiltersEvent>(BuyerSavedFiltersState()) {
    
    /**
     * Holds the running collection so that the next loadData can cancel it before starting
     * another.
     */
    private var loadJob: Job? = null
    
    init {
        loadData()
    }
    
    private fun loadData() {
        loadJob?.cancel()
        val userId = UserSession.userId
        if (userId == null) {
            updateStateFlow { it.copy(isLoading = false, error = "User not logged in") }
            return
        }
        
        updateStateFlow { it.copy(isLoading = true) }
        
        loadJob = viewModelScope.launch {
            try {
                searchFilterRepository.getSavedFilters(userId).collectLatest { filters ->
                    updateStateFlow { it.copy(isLoading = false, filters = filters, error = null) }
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation by Refresh or by viewModelScope ends the coroutine
                // instead of being shown as a load error.
                throw e
            } catch (e: Exception) {
                updateStateFlow { it.copy(isLoading = false, error = "Failed to load saved filters: ${e.message}") }
            }
        }
    }
    
    override fun onEvent(event: BuyerSavedFiltersEvent) {
        when (event) {
            is BuyerSavedFiltersEvent.Refresh -> loadData()
            is BuyerSavedFiltersEvent.ApplyFilter -> {
                // No action needed here
            }
            is BuyerSavedFiltersEvent.DeleteFilter -> {
                deleteFilter(event.filterId)
            }
        }
    }
    
    private fun deleteFilter(filterId: String) {
        viewModelScope.launch {
            try {
                searchFilterRepository.deleteFilter(filterId)
            } catch (e: Exception) {
                updateStateFlow { 
                    it.copy(error = "Failed to delete filter: ${e.message}") 
                }
            }
        }
    }
}
