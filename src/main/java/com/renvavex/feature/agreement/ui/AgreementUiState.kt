/*
 * A closed set of states for showing a list of agreements.
 */
package com.renvavex.feature.agreement.ui

import com.renvavex.core.domain.models.Agreement

sealed class AgreementUiState {
    object Loading : AgreementUiState()
    data class Success(val agreements: List<Agreement>) : AgreementUiState()
    data class Error(val message: String) : AgreementUiState()
    /**
     * A separate case from Success, so an exhaustive when must handle both.
     */
    object Empty : AgreementUiState()
}
