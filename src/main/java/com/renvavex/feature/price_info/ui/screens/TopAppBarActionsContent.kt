/*
 * Fills the top app bar's action row with a single filter button. Tapping it sets the shared sheet
 * flag to true, and its icon is drawn by FilterIconContent.
 */
package com.renvavex.feature.price_info.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoState

/**
 * Composable content containing the actions presented in the centered top app bar.
 */
internal class TopAppBarActionsContent(
    private val showFilterSheetState: MutableState<Boolean>,
    private val state: State<PriceInfoState>,
) : @Composable (RowScope) -> Unit {
    /**
     * remember keeps one ShowFilterSheetAction across recompositions, so onClick stays the same
     * instance bound to the first showFilterSheetState passed in.
     */
    @Composable
    override fun invoke(scope: RowScope) {
        // Filter
        IconButton(onClick = remember { ShowFilterSheetAction(showFilterSheetState) }) {
            FilterIconContent(state).invoke()
        }
    }
}
