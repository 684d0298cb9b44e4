/*
 * Holds one loan entry: borrower, amount, interest rate, type, date value and status.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

data class LoanTransaction(
    val id: String,
    val borrowerName: String,
    val amount: Double,
    val interestRate: Double,
    val type: String,
    val date: Long,
    val status: String
)
