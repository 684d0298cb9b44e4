/*
 * Looks up one agreement by id on demand and exposes both the record and a validity verdict as
 * state flows, which callers read after calling validate.
 */
package com.renvavex.feature_onboarding_bank.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.repository.AgreementRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Looks an agreement up and tells whether both parties have signed it.
 */
@HiltViewModel
class AgreementValidationViewModel @Inject constructor(
    private val agreementRepository: AgreementRepository
) : ViewModel() {

    private val _agreement = MutableStateFlow<Agreement?>(null)
    val agreement: StateFlow<Agreement?> = _agreement.asStateFlow()

    /**
     * Null means no check has run yet. False covers both a missing agreement and one that either
     * party has not signed.
     */
    private val _isValid = MutableStateFlow<Boolean?>(null)
    val isValid: StateFlow<Boolean?> = _isValid.asStateFlow()

    fun validate(agreementId: String) {
        viewModelScope.launch {
            val found = agreementRepository.getAgreementById(agreementId)
            _agreement.value = found
            // For example, signedByBuyer true and signedBySupplier false gives false.
            _isValid.value = found != null && found.signedByBuyer && found.signedBySupplier
        }
    }
}
