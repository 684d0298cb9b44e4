/*
 * Describes one subscription plan for display: id, name, price, feature texts and targeted user
 * types.
 */
package com.renvavex.feature.subscription.ui.screens

import com.renvavex.core.domain.models.UserType

data class SubscriptionPlanUiModel(
    val id: String,
    val name: String,
    val description: String,
    val price: Double,
    val features: List<String>,
    val userTypes: List<UserType>
)
