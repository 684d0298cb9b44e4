/*
 * Immutable snapshot of the matching screen. By default the query is empty, nothing is loading,
 * there are no results or error, no match is selected, AI matching is off and no user is set.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels

import com.renvavex.core.domain.models.AIMatch

data class AIMatchingState(
    val query: String = "",
    val isLoading: Boolean = false,
    val matches: List<MatchResult> = emptyList(),
    val error: String? = null,
    val currentMatch: AIMatch? = null,
    val isAiMatchingEnabled: Boolean = false,
    val userId: String? = null
)
