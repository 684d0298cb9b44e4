/*
 * Models the two search-results actions: run a query, or refresh.
 */
package com.renvavex.app.navigation

sealed interface SearchResultsEvent {
    data class Search(val query: String) : SearchResultsEvent
    data object Refresh : SearchResultsEvent
}
