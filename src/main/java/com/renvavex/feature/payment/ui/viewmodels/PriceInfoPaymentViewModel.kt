/*
 * Hilt-injected view model that holds one screen status flow, which starts as Loading.
 */
package com.renvavex.feature.payment.ui.viewmodels

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@dagger.hilt.android.lifecycle.HiltViewModel
class PriceInfoPaymentViewModel @Inject constructor() : ViewModel() {

    private val _uiState = MutableStateFlow<PriceInfoPaymentState>(PriceInfoPaymentState.Loading)
    /**
     * Read-only view of the mutable flow, so only this class can set states, while collectors get
     * the latest value.
     */
    val uiState: StateFlow<PriceInfoPaymentState> = _uiState
}
