/*
 * Opens a loan by passing the request's requirementId to onViewLoan, or its id when requirementId
 * is null.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import com.renvavex.core.domain.models.FinancingRequest

internal class LoanRequestViewAction(
    private val request: FinancingRequest,
    private val onViewLoan: (String) -> Unit
) : () -> Unit {
    override fun invoke() { onViewLoan(request.requirementId ?: request.id) }
}
