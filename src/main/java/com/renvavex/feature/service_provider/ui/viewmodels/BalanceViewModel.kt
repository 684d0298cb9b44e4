package com.renvavex.feature.service_provider.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.renvavex.core.repository.FinancialRepository
import com.renvavex.core.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds the repositories its generated factory hands in; no screen reads it yet.
 */
@HiltViewModel
class BalanceViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val financialRepository: FinancialRepository
) : ViewModel()
