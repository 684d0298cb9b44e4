/*
 * Immutable snapshot of the order screen; OrderViewModel replaces it with copies, and
 * loanRedirectAmount matters only while requiresLoanRedirect is true.
 */
package com.renvavex.feature.service_provider.ui.viewmodels

import com.renvavex.core.domain.models.User

data class OrderUiState(
    val agreementId: String = "",
    val productDetails: String = "",
    val amount: Double = 0.0,
    val isAutoAgreeChecked: Boolean = false,
    val currentUser: User? = null,
    val isLoading: Boolean = false,
    val orderCreated: Boolean = false,
    val error: String? = null,
    val requiresLoanRedirect: Boolean = false,
    val loanRedirectAmount: Double = 0.0
)
