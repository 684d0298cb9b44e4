/*
 * Holds one flag: whether the session user has any active subscription. It is worked out once,
 * when the ViewModel is created, by reading the user id from UserSession, taking the first
 * emission of the repository's active-subscriptions flow and storing whether that list is
 * non-empty.
 */
package com.renvavex.feature_onboarding_bank.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Tells the bank whether it holds an active subscription; it reads the stored subscriptions and
 * grants nothing itself.
 */
@HiltViewModel
class SubscriptionSetupViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository
) : ViewModel() {

    private val _hasActiveSubscription = MutableStateFlow(false)
    val hasActiveSubscription: StateFlow<Boolean> = _hasActiveSubscription.asStateFlow()

    init {
        // The id is read only at construction, so a user who signs in later is not picked up; with
        // no id the flag stays false.
        val userId = UserSession.userId
        if (userId != null) {
            viewModelScope.launch {
                // An exception from the repository or from first(), such as a flow that completes
                // without emitting, is caught and reported as false.
                _hasActiveSubscription.value = runCatching {
                    subscriptionRepository.getActiveSubscriptions(userId).first().isNotEmpty()
                }.getOrDefault(false)
            }
        }
    }
}
