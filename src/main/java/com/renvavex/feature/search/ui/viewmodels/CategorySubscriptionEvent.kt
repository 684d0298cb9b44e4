/*
 * Lists the category-screen events: entering a category, going back up, and toggling one
 * category's subscription.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.CategoryModel

// Sealed class for view actions
sealed class CategorySubscriptionEvent {
    data class NavigateDown(val category: CategoryModel) : CategorySubscriptionEvent()
    /**
     * Carries no data, so one shared object suffices.
     */
    object NavigateUp : CategorySubscriptionEvent()
    data class ToggleCategory(
        val categoryId: String,
        val categoryName: String,
        val isSubscribed: Boolean,
    ) : CategorySubscriptionEvent()
}
