/*
 * Status of the buyer matches screen: loading, loaded, or failed with a message.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels

sealed class BuyerMatchesState {
    object Loading : BuyerMatchesState()
    object Success : BuyerMatchesState()
    data class Error(val message: String) : BuyerMatchesState()
}
