/*
 * Defines three events that each target a financing request by its requestId; only ProposeRate
 * also carries a rate.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

sealed interface RiskAssessmentEvent {
    data class ProposeRate(val requestId: String, val rate: Double) : RiskAssessmentEvent
    data class ApproveRequest(val requestId: String) : RiskAssessmentEvent
    data class DeclineRequest(val requestId: String) : RiskAssessmentEvent
}
