package com.renvavex.feature_onboarding_bank.ui.screens

/**
 * What the loan management screen asks of LoanManagementViewModel.
 */
sealed class LoanManagementEvent {
    object Refresh : LoanManagementEvent()
    data class ProposeRate(val id: String, val rate: Double) : LoanManagementEvent()
    data class ApproveLoan(val id: String) : LoanManagementEvent()
}
