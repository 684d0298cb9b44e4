/*
 * Bank loan limits: amount range, interest rate, maximum term and whether collateral is required.
 */
package com.renvavex.feature_onboarding_bank

data class LoanCriteria(
    val minAmount: Double = 0.0,
    val maxAmount: Double = 100000.0,
    val interestRate: Double = 12.0,
    val maxTermMonths: Int = 24,
    val requiredCollateral: Boolean = true
)
