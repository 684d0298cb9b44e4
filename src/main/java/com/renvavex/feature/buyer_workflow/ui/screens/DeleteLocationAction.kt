/*
 * Asks the view model to delete one saved location, identified by its id.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.core.domain.models.Location
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel

/**
 * Only the id travels with the event, so the view model finds the entry to remove by id.
 */
internal fun DeleteLocationAction(viewModel: LocationSelectionViewModel, location: Location) = viewModel.onEvent(LocationSelectionEvent.DeleteLocation(location.id))
