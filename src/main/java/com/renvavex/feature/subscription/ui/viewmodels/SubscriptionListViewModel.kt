/*
 * Hilt-injected view model that routes list events through onEvent and, on creation, dispatches a
 * load that only toggles the loading flag.
 */
package com.renvavex.feature.subscription.ui.viewmodels

import com.renvavex.core.base.BaseViewModel
import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class SubscriptionListViewModel @Inject constructor() :
    BaseViewModel<SubscriptionListState, SubscriptionListEvent>(
        SubscriptionListState()
    ) {

    /**
     * Runs after the base constructor receives the default state, so the first load starts as soon
     * as the view model is built.
     */
    init {
        onEvent(SubscriptionListEvent.LoadSubscriptions)
    }

    override fun onEvent(event: SubscriptionListEvent) {
        when (event) {
            is SubscriptionListEvent.LoadSubscriptions -> loadSubscriptions()
        }
    }

    private fun loadSubscriptions() {
        // The flag is set and then cleared at once, leaving subscriptions and error unchanged.
        updateStateFlow { it.copy(isLoading = true) }
        updateStateFlow { it.copy(isLoading = false) }
    }
}
