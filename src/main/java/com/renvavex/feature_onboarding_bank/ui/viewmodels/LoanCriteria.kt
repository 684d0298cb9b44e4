/*
 * Default loan limits: amount range, interest rate, maximum term in months and collateral
 * requirement.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

data class LoanCriteria(
    val minAmount: Double = 1000.0,
    val maxAmount: Double = 100000.0,
    val interestRate: Double = 15.0,
    val maxTermMonths: Int = 36,
    val requiredCollateral: Boolean = true
)
