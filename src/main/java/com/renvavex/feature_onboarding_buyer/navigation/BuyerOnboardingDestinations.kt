/*
 * Holds one route string for each buyer onboarding destination. BuyerNavGraph registers a
 * composable per constant and navigates by these exact strings, so changing a value changes that
 * route everywhere.
 */
package com.renvavex.feature_onboarding_buyer.navigation

object BuyerOnboardingDestinations {
    const val WELCOME = "buyer_welcome"
    const val ONBOARDING_COMPLETE = "buyer_onboarding_complete"
    const val SUBSCRIPTION_SETUP = "buyer_subscription_setup"
    const val NOTIFICATION_PREFERENCES = "buyer_notification_preferences"
    const val SUPPLIER_SELECTION = "buyer_supplier_selection"
    const val AGREEMENT_SIGNING = "buyer_agreement_signing"
    const val LOAN_REQUEST = "buyer_loan_request"
}
