/*
 * UI events for the bank onboarding screen; Refresh reloads the data.
 */
package com.renvavex.feature_onboarding_bank

sealed interface OnboardingBankEvent {
    object Refresh : OnboardingBankEvent
}
