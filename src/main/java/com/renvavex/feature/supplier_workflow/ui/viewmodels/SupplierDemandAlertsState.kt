/*
 * Holds the demand alert screen state: the current subscriptions, loading, error and success
 * flags, and the input for a new subscription.
 */
package com.renvavex.feature.supplier_workflow.ui.viewmodels

import com.renvavex.core.domain.models.Subscription

/**
 * The product type starts empty and both preferences start false, so a fresh state has no pending
 * input.
 */
data class SupplierDemandAlertsState(
    val subscriptions: List<Subscription> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val newProductType: String = "",
    val availableCategories: List<String> = emptyList(),
    val preferNegotiable: Boolean = false,
    val preferDeliveryIncluded: Boolean = false,
    val isSuccess: Boolean = false
)
