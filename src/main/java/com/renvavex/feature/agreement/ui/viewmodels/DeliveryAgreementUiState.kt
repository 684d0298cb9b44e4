/*
 * Holds the state of a delivery agreement form: terms, the chosen agent, order and price details,
 * plus loading, error, validity and a list of deliverers to choose from. Every field is a val with
 * a default, so an empty form needs no arguments and changes go through copy.
 */
package com.renvavex.feature.agreement.ui.viewmodels

import com.renvavex.core.domain.models.User

/**
 * Most order fields default to null, but estimatedDelivery starts with fixed text. wantsDeliverer
 * is a nullable Boolean, so it can be true, false or null.
 */
data class DeliveryAgreementUiState(
    val deliveryTerms: String = "",
    val selectedDeliveryAgentId: String? = null,
    val selectedDeliveryAgentName: String = "",
    val estimatedDelivery: String = "Within 7 business days",
    val buyerId: String? = null,
    val supplierId: String? = null,
    val productId: String? = null,
    val productDetails: String? = null,
    val quantity: Int? = null,
    val unit: String? = null,
    val amount: Double? = null,
    val telebirrHoldAmount: Double? = null,
    val serviceFee: Double? = null,
    val priceIncludesDelivery: Boolean = false,

    val isLoading: Boolean = false,
    val error: String? = null,
    val isAgreementValid: Boolean = false,
    val createdAgreementId: String? = null,
    val wantsDeliverer: Boolean? = null,
    val availableDeliverers: List<User> = emptyList()
)
