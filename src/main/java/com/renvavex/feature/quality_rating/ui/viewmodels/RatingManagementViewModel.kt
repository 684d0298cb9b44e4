/*
 * Drives the rating management screen: events go through onEvent, which turns each into a state
 * change via the base class's updateStateFlow. The init block sends LoadPending, so a load starts
 * as soon as the view model is created.
 */
package com.renvavex.feature.quality_rating.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import com.renvavex.core.base.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class RatingManagementViewModel @Inject constructor() : 
    BaseViewModel<RatingManagementState, RatingManagementEvent>(RatingManagementState()) {
    
    init {
        onEvent(RatingManagementEvent.LoadPending)
    }
    
    override fun onEvent(event: RatingManagementEvent) {
        when (event) {
            is RatingManagementEvent.LoadPending -> loadPending()
        }
    }
    
    private fun loadPending() {
        updateStateFlow { it.copy(isLoading = true) }
        // The first update sets the loading flag and this one clears it with an empty list, so the
        // state ends idle with no pending ratings.
        updateStateFlow { it.copy(isLoading = false, pendingRatings = emptyList()) }
    }
}
