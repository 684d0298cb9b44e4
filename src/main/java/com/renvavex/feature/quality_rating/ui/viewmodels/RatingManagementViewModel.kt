package com.renvavex.feature.quality_rating.ui.viewmodels

import com.renvavex.core.base.BaseViewModel
import javax.inject.Inject

class RatingManagementViewModel @Inject constructor() : 
    BaseViewModel<RatingManagementState, RatingManagementEvent>(RatingManagementState()) {
    
    /**
     * Loading starts as soon as the ViewModel is built.
     */
    init {
        onEvent(RatingManagementEvent.LoadPending)
    }
    
    override fun onEvent(event: RatingManagementEvent) {
        when (event) {
            is RatingManagementEvent.LoadPending -> loadPending()
        }
    }
    
    private fun loadPending() {
        // Both updates run in turn, so the list always ends empty and the error is never touched.
        updateState { it.copy(isLoading = true) }
        updateState { it.copy(isLoading = false, pendingRatings = emptyList()) }
    }
}
