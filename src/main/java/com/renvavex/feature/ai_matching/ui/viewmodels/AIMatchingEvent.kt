/*
 * User actions on the matching screen: editing the query text and asking for a search.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels

sealed class AIMatchingEvent {
    data class QueryChanged(val query: String) : AIMatchingEvent()
    object SearchMatches : AIMatchingEvent()
}
