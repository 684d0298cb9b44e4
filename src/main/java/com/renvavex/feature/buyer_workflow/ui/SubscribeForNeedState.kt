/*
 * Immutable form state for subscribing to a need, defaulting to one unit, five notifications and a
 * personal buyer type; isLoading, error, success and isFormValid describe the submission and form
 * status.
 */
package com.renvavex.feature.buyer_workflow.ui

data class SubscribeForNeedState(
    val productType: String = "",
    val quantity: Int = 1,
    val deliveryPlace: String = "",
    val deliveryTime: String = "",
    val paymentMethod: String = "",
    val paymentTerms: String = "",
    val maxNotifications: Int = 5,
    val buyerType: String = "personal",
    val budgetRange: String = "",
    val isLoading: Boolean = false,
    val error: String? = null,
    val success: Boolean = false,
    val isFormValid: Boolean = false
)
