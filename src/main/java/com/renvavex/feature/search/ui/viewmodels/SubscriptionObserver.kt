/*
 * observe suspends until the user's subscription-category flow completes, passing each list it
 * emits to a SubscribedCategoriesCollector.
 */
package com.renvavex.feature.search.ui.viewmodels

class SubscriptionObserver(
    private val viewModel: AdvancedSearchViewModel,
    private val userId: String
) {

    suspend fun observe() {
        viewModel.subscriptionRepository
            .getUserSubscriptionCategories(userId)
            .collect(SubscribedCategoriesCollector(viewModel))
    }
}
