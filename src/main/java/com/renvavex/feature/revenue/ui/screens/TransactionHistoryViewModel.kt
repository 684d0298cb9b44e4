/*
 * Exposes the signed-in user's transactions as a StateFlow for the UI, starting from an empty
 * list. The user id is read from UserSession once, when the view model is constructed, so a later
 * change of user does not switch the collected flow.
 */
package com.renvavex.feature.revenue.ui.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.FinancialTransaction
import com.renvavex.core.repository.FinancialRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

/**
 * The signed-in user's transactions as the financial repository records them.
 */
@HiltViewModel
class TransactionHistoryViewModel @Inject constructor(
    financialRepository: FinancialRepository
) : ViewModel() {

    /**
     * With no user id the source is a single empty list. WhileSubscribed(5000) keeps the
     * repository flow running for five seconds after the last collector leaves, so a brief gap
     * such as a configuration change does not restart it.
     */
    val transactions: StateFlow<List<FinancialTransaction>> =
        (UserSession.userId?.let { financialRepository.getUserTransactions(it) } ?: flowOf(emptyList()))
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
}
