/*
 * Holds one immutable snapshot of the agreement form: quantity 1 in kg, empty text fields, amount
 * zero, no error and not submitting.
 */
package com.renvavex.feature.agreement.ui.viewmodels

data class CreateAgreementUiState(
    val supplierId: String = "",
    val productId: String = "",
    val productDetails: String = "",
    val quantity: Int = 1,
    val unit: String = "kg",
    val amount: Double = 0.0,
    val terms: String = "",
    val deliveryDetails: String = "",
    val isSubmitting: Boolean = false,
    val error: String? = null
)
