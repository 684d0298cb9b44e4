package com.renvavex.feature.promotion.ui.screens

import androidx.compose.material3.SnackbarHostState

import com.renvavex.feature.promotion.ui.viewmodels.CreatePromotionEvent
import com.renvavex.feature.promotion.ui.viewmodels.CreatePromotionViewModel

// Shows the error, then clears it in the view model once the snackbar is gone.
internal suspend fun showErrorSnackbar(
    snackbarHostState: SnackbarHostState,
    error: String,
    viewModel: CreatePromotionViewModel
) {
    // If this coroutine is cancelled while waiting here, ErrorDismissed is never sent and the
    // error stays.
    snackbarHostState.showSnackbar(error)
    viewModel.onEvent(CreatePromotionEvent.ErrorDismissed)
}
