/*
 * A view model for the subscription screen built on BaseViewModel with an empty initial
 * SubscriptionScreenState.
 */
package com.renvavex.feature.subscription.ui.viewmodels

import com.renvavex.core.base.BaseViewModel
import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class SubscriptionScreenViewModel @Inject constructor() :
    BaseViewModel<SubscriptionScreenState, SubscriptionScreenEvent>(
        initialState = SubscriptionScreenState()
    ) {

    /**
     * LoadActive is sent while the object is being built, so loadActive runs once per instance.
     */
    init {
        onEvent(SubscriptionScreenEvent.LoadActive)
    }

    override fun onEvent(event: SubscriptionScreenEvent) {
        when (event) {
            SubscriptionScreenEvent.LoadActive -> loadActive()
        }
    }

    /**
     * The loading flag is turned on and then back off, and activeSubscription is left untouched.
     */
    private fun loadActive() {
        updateStateFlow { it.copy(isLoading = true) }
        updateStateFlow { it.copy(isLoading = false) }
    }
}
