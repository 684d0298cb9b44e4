/*
 * Exposes two values for a bank screen: the signed-in user's name, used as the bank name, and the
 * agreements flagged for a bank loan. Both are filled by coroutines launched in init on
 * viewModelScope. They start as null and an empty list, and update once the repositories answer.
 * The agreement list keeps following the repository flow for as long as the ViewModel lives.
 */
package com.renvavex.feature_onboarding_bank.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The agreements on which borrowers have asked for a loan, for the bank to make offers on.
 */
@HiltViewModel
class LoanOfferViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val agreementRepository: AgreementRepository
) : ViewModel() {

    private val _loanRequests = MutableStateFlow<List<Agreement>>(emptyList())
    val loanRequests: StateFlow<List<Agreement>> = _loanRequests.asStateFlow()

    private val _bankName = MutableStateFlow<String?>(null)
    val bankName: StateFlow<String?> = _bankName.asStateFlow()

    init {
        viewModelScope.launch {
            // With no session user id the lookup is skipped, and the name stays null; a user that
            // isn't found also gives null.
            _bankName.value = UserSession.userId?.let { userRepository.getUserById(it) }?.name
        }
        viewModelScope.launch {
            // Each emission replaces the whole list with its loan-requested subset; five
            // agreements of which two have bankLoanRequested give a list of two.
            agreementRepository.getAllAgreements().collect { all ->
                _loanRequests.value = all.filter { it.bankLoanRequested }
            }
        }
    }
}
