/*
 * Actions from the match details screen: accept the match, reject it, or reload it.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels

sealed interface MatchDetailsEvent {
    object AcceptMatch : MatchDetailsEvent
    object RejectMatch : MatchDetailsEvent
    object Refresh : MatchDetailsEvent
}
