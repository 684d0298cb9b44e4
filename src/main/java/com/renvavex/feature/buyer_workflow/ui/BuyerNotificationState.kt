/*
 * Holds a buyer's offer list with loading and error flags; the defaults give an empty, idle state.
 */
package com.renvavex.feature.buyer_workflow.ui

import com.renvavex.feature.buyer_workflow.domain.models.BuyerOffer

data class BuyerNotificationState(
    val offers: List<BuyerOffer> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
