/*
 * Feeds each ADVANCED_SEARCH_FILTERS gate state for userId into a GateStateCollector, suspending
 * until the flow ends.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.SubscriptionFeature

suspend fun AdvancedSearchViewModel.observeSubscriptionGate(userId: String) {
    subscriptionGateChecker
        .getGateState(userId, SubscriptionFeature.ADVANCED_SEARCH_FILTERS)
        .collect(GateStateCollector(this))
}
