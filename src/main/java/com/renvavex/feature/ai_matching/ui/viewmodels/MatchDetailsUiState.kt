/*
 * State of the match details screen. By default nothing is loaded, the match is neither accepted
 * nor rejected, and no chat room id is set.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels

import com.renvavex.core.domain.models.AIMatch

data class MatchDetailsUiState(
    val isLoading: Boolean = false,
    val match: AIMatch? = null,
    val error: String? = null,
    val matchAccepted: Boolean = false,
    val matchRejected: Boolean = false,
    val chatRoomId: String? = null
)
