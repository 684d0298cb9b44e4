/*
 * One borrower's row data: identity, borrowing totals, a risk rating kept as text, and two boolean
 * link or verification flags.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

data class BorrowerMetric(
    val id: String,
    val name: String,
    val email: String,
    val totalBorrowed: Double,
    val loanCount: Int,
    val riskRating: String,
    val isVerified: Boolean,
    val telebirrLinked: Boolean
)
