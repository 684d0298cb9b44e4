/*
 * Runs a product search by passing the given state and user type straight to searchProducts; it
 * suspends, so it needs a coroutine.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.UserType

// ✅ Run Product Search
internal suspend fun AdvancedSearchViewModel.`runProductSearch`(state: AdvancedSearchState, userType: UserType) {
    searchProducts(state, userType)
}
