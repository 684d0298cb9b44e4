/*
 * Reads the session user id once at creation and, if one is present, collects that user's
 * agreements in viewModelScope. Each emission replaces the published list with the agreements
 * where signedByBuyer is false. With no user, the list stays empty for the view model's lifetime.
 * sign calls the repository's buyer signature in a coroutine and calls onSigned only if that call
 * returns. On an exception it publishes a message in error instead. The list changes only when the
 * repository flow emits again.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Lists the buyer's agreements still awaiting the buyer's signature and signs one on request.
 */
@HiltViewModel
class AgreementSigningViewModel @Inject constructor(
    private val agreementRepository: AgreementRepository
) : ViewModel() {

    private val _agreements = MutableStateFlow<List<Agreement>>(emptyList())
    val agreements: StateFlow<List<Agreement>> = _agreements.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    init {
        val userId = UserSession.userId
        if (userId != null) {
            viewModelScope.launch {
                // collect runs until viewModelScope is cancelled, so a list of [A signed, B
                // unsigned] publishes [B].
                agreementRepository.getUserAgreements(userId).collect { _agreements.value = it.filter { a -> !a.signedByBuyer } }
            }
        }
    }

    fun sign(agreementId: String, onSigned: () -> Unit) {
        viewModelScope.launch {
            try {
                agreementRepository.signAgreementAsBuyer(agreementId)
                onSigned()
            } catch (e: Exception) {
                _error.value = "Signing failed: ${e.message}"
            }
        }
    }
}
