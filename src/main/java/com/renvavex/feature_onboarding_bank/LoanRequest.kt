/*
 * A borrower's loan request, tied to an existing agreement by its id.
 */
package com.renvavex.feature_onboarding_bank

data class LoanRequest(
    val borrowerName: String,
    val agreementId: String,
    val requestedAmount: Double,
    val purpose: String,
    val termMonths: Int
)
