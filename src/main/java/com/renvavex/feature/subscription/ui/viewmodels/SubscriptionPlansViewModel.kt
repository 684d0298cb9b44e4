/*
 * A view model for subscription plans built on BaseViewModel with an empty initial
 * SubscriptionPlansState.
 */
package com.renvavex.feature.subscription.ui.viewmodels

import com.renvavex.core.base.BaseViewModel
import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class SubscriptionPlansViewModel @Inject constructor() :
    BaseViewModel<SubscriptionPlansState, SubscriptionPlansEvent>(
        initialState = SubscriptionPlansState()
    ) {

    /**
     * LoadPlans is sent while the object is being built, so loadPlans runs once per instance.
     */
    init {
        onEvent(SubscriptionPlansEvent.LoadPlans)
    }

    override fun onEvent(event: SubscriptionPlansEvent) {
        when (event) {
            SubscriptionPlansEvent.LoadPlans -> loadPlans()
        }
    }

    /**
     * The loading flag is turned on and then back off, and plans is left untouched.
     */
    private fun loadPlans() {
        updateStateFlow { it.copy(isLoading = true) }
        updateStateFlow { it.copy(isLoading = false) }
    }
}
