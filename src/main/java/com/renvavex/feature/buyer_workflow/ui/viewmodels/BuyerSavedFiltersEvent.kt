/*
 * Events the saved-filters view model handles: reload the list, apply a filter, or delete a filter
 * by id.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.SearchFilter

sealed class BuyerSavedFiltersEvent {
    data object Refresh : BuyerSavedFiltersEvent()
    data class ApplyFilter(val filter: SearchFilter) : BuyerSavedFiltersEvent()
    data class DeleteFilter(val filterId: String) : BuyerSavedFiltersEvent()
}
