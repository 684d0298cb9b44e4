/*
 * Renders a full-width button that starts the buyer search on the view model. The button is
 * disabled while the shared state reports isLoading, and its label is drawn by SearchButtonLabel
 * from that same state.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvavex.feature.search.ui.viewmodels.AdvancedSearchState
import com.renvavex.feature.search.ui.viewmodels.AdvancedSearchViewModel

internal class SearchButtonItem(
    private val viewModel: AdvancedSearchViewModel,
    private val uiStateDelegate: State<AdvancedSearchState>
) {
    /**
     * Built on first use and then reused, so Button gets the same onClick instance on every
     * recomposition of this item.
     */
    private val searchClick by lazy { { viewModel.performBuyerSearch() } }

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading uiStateDelegate.value during composition subscribes this item to the state, so
        // the button is enabled again once isLoading turns false.
        Button(
            onClick = searchClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            enabled = !uiStateDelegate.value.isLoading
        ) { SearchButtonLabel(uiStateDelegate) }
    }
}
