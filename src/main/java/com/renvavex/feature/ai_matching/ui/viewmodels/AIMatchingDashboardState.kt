/*
 * Screen status for the AI matching dashboard: loading, loaded, or failed with a message.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels

sealed class AIMatchingDashboardState {
    object Loading : AIMatchingDashboardState()
    object Success : AIMatchingDashboardState()
    data class Error(val message: String) : AIMatchingDashboardState()
}
