package com.renvavex.feature.price_info.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Action to show the filter bottom sheet.
 */
internal class ShowFilterSheetAction(
    private val showFilterSheetState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // This only ever sets true; nothing here sets it back to false.
        showFilterSheetState.value = true
    }
}
