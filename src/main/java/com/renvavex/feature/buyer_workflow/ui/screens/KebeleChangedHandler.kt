/*
 * Turns a chosen kebele string into a KebeleChanged event for the view model and acts as a plain
 * (String) -> Unit callback for the kebele dropdown.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel

internal class KebeleChangedHandler(private val viewModel: LocationSelectionViewModel) : (String) -> Unit {
    override fun invoke(kebele: String) {
        viewModel.onEvent(LocationSelectionEvent.KebeleChanged(kebele))
    }
}
