/*
 * Stores the given recommendation and sets showRecommendation to true; every other field is copied
 * as it was.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.NotificationRecommendation

class BuyerRequirementViewModelRequestAiRecommendation11(private val recommendation: NotificationRecommendation) : (BuyerRequirementState) -> BuyerRequirementState {
    override fun invoke(s: BuyerRequirementState) = s.copy(notificationRecommendation = recommendation, showRecommendation = true)
}
