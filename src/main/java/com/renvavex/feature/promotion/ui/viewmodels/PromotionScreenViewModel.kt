/*
 * Exposes the promotion screen state as a read-only StateFlow backed by a private
 * MutableStateFlow, whose starting value is Loading before any result arrives.
 */
package com.renvavex.feature.promotion.ui.viewmodels

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@dagger.hilt.android.lifecycle.HiltViewModel
class PromotionScreenViewModel @Inject constructor() : ViewModel() {
    private val _uiState = MutableStateFlow<PromotionScreenState>(PromotionScreenState.Loading)
    val uiState: StateFlow<PromotionScreenState> = _uiState
}
