/*
 * Holds the whole buyer onboarding form as one immutable snapshot: purchase details, notification
 * choices, the supplier list and the chosen supplier, loan terms and a completion flag.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels

/**
 * Every field has a default, so BuyerOnboardingState() is a blank form; quantity stays a String,
 * and updates go through copy() with only the changed fields.
 */
data class BuyerOnboardingState(
    // Purchase details
    val productType: String = "",
    val quantity: String = "",
    val deliveryPlace: String = "",
    val deliveryTime: String = "",
    val buyingReason: String = "personal consumption",

    // Notifications
    val notificationsCount: Int = 1,
    val receiveDeliveryUpdates: Boolean = true,
    val subscribePriceInfo: Boolean = false,
    val receiveQualityRatings: Boolean = true,

    // Suppliers
    val suppliers: List<Supplier> = emptyList(),
    val selectedSupplier: Supplier? = null,

    // Common
    val isLoading: Boolean = false,
    val totalAmount: Double = 0.0,

    // Loan
    val agreementSigned: Boolean = false,
    val loanRequested: Boolean = false,
    val loanAmount: Double = 0.0,
    val repaymentSchedule: String = "6 months",
    val selectedBank: String? = null,

    // Completion
    val onboardingCompleted: Boolean = false
)
