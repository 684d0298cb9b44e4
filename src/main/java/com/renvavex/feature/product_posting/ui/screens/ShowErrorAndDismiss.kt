/*
 * Reports an error through a snackbar, then clears it in the view model.
 */
package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.material3.SnackbarHostState
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel

internal suspend fun showErrorAndDismiss(
    snackbarHostState: SnackbarHostState,
    errorMsg: String, viewModel: ProductPostingViewModel
) {
    snackbarHostState.showSnackbar(errorMsg)
    // showSnackbar suspends until the snackbar goes away, so this runs only after the message has
    // been shown.
    viewModel.onEvent(ProductPostingEvent.ErrorDismissed)
}
