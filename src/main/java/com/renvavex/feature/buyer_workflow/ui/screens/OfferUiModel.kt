/*
 * Immutable display data for one supplier offer: price, quantity, message, rating, verification
 * flag.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

data class OfferUiModel(
    val id: String,
    val supplierName: String,
    val supplierRating: Float,
    val offeredPrice: Double,
    val quantity: Int,
    val message: String,
    val isVerified: Boolean
)
