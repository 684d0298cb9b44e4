/*
 * Fills a lazy list for choosing a location; since it is a function of LazyListScope, an instance
 * can serve as a lazy list's content. Each call adds a header, eight section rows given the
 * current state and the view model, a saved-locations header, an optional empty hint, then one
 * LocationCard per saved location whose clicks reach the view model as events keyed by id.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel
import com.renvavex.ui.components.LocationCard

/**
 * Content of the location selection list: header, form sections and the saved locations.
 */
internal class LocationSelectionLazyContent(
    private val state: State<LocationSelectionState>,
    private val viewModel: LocationSelectionViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item { LocationSelectionHeader() }
            // The state is read through State.value inside each item lambda, so every row gets the
            // state current when it composes.
            item { LocationSelectionSection1(state.value, viewModel) }
            item { LocationSelectionSection2(state.value, viewModel) }
            item { LocationSelectionSection3(state.value, viewModel) }
            item { LocationSelectionSection4(state.value, viewModel) }
            item { LocationSelectionSection5(state.value, viewModel) }
            item { LocationSelectionSection6(state.value, viewModel) }
            item { LocationSelectionSection7(viewModel, state.value) }
            item { LocationSelectionSection8(viewModel, state.value) }
            item { SavedLocationsHeader() }

            // Empty hint only once loading has finished without any saved location
            if (state.value.savedLocations.isEmpty() && !state.value.isLoading) {
                item { EmptySavedLocations() }
            }

            val savedLocations = state.value.savedLocations
            // One card per saved location, in list order; an empty list adds no rows here.
            items(savedLocations) { location ->
                LocationCard(
                    location,
                    { viewModel.onEvent(LocationSelectionEvent.SelectLocation(location.id)) },
                    { viewModel.onEvent(LocationSelectionEvent.DeleteLocation(location.id)) }
                )
            }
        }
    }
}
