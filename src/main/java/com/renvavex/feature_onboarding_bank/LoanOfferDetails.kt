/*
 * Computed terms of an approved loan offer, including the monthly and total repayment.
 */
package com.renvavex.feature_onboarding_bank

data class LoanOfferDetails(
    val approvedAmount: Double,
    val interestRate: Double,
    val termMonths: Int,
    val monthlyPayment: Double,
    val totalRepayment: Double
)
