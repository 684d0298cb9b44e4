/*
 * Search screen actions: a new query text, clearing, or refreshing.
 */
package com.renvavex.feature.product_posting.ui.screens

sealed interface ProductSearchEvent {
    data class UpdateQuery(val query: String) : ProductSearchEvent
    object ClearSearch : ProductSearchEvent
    object Refresh : ProductSearchEvent
}
