/*
 * Turns the negotiable switch's new value into a NegotiableToggled event for the view model,
 * passing true or false unchanged.
 */
package com.renvavex.feature.search.ui.screens

import com.renvavex.feature.search.ui.viewmodels.GlobalSearchEvent
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchViewModel

internal class GlobalSearchNegotiableAction(private val viewModel: GlobalSearchViewModel) : (Boolean) -> Unit {
    override fun invoke(negotiable: Boolean) {
        this.viewModel.onEvent(GlobalSearchEvent.NegotiableToggled(negotiable))
    }
}
