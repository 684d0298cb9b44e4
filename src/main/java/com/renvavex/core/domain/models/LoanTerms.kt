/*
 * Groups loan figures as plain values; nothing here derives the monthly payment.
 */
package com.renvavex.core.domain.models

data class LoanTerms(
    val principal: Double,
    val interestRate: Double,
    val durationMonths: Int,
    val monthlyPayment: Double
)
