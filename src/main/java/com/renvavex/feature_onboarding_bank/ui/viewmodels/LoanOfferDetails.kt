/*
 * Figures of a loan offer: approved amount, rate, term, monthly and total repayment.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

data class LoanOfferDetails(
    val approvedAmount: Double,
    val interestRate: Double,
    val termMonths: Int,
    val monthlyPayment: Double,
    val totalRepayment: Double
)
