/*
 * Drives the subscription screen. Each UI event passed to onEvent starts a coroutine in
 * viewModelScope that calls one use case and folds the outcome into SubscriptionState through
 * updateStateFlow copies. Write paths set isLoading before launching and clear it on success,
 * failure or exception, setting error on the last two. Creation paths persist a locally built
 * Subscription and then re-run loadSubscriptions, while cancel, activate and update patch the
 * cached list in place. ResetNavigation and ClearError reset isSubscriptionCreated and error once
 * the UI has consumed them.
 */
package com.renvavex.feature.subscription.ui

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.PurchasePurpose
import com.renvavex.core.domain.models.Subscription
import com.renvavex.core.domain.models.SubscriptionDetails
import com.renvavex.core.domain.models.SubscriptionFilters
import com.renvavex.core.domain.models.SubscriptionType
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature.subscription.domain.models.CancelSubscriptionUseCase
import com.renvavex.feature.subscription.domain.models.CreateSubscriptionUseCase
import com.renvavex.feature.subscription.domain.models.GetUserSubscriptionsUseCase
import com.renvavex.feature.subscription.domain.models.HasUserUsedFreeTrialUseCase
import com.renvavex.feature.subscription.domain.models.UpdateSubscriptionStatusUseCase
import com.renvavex.feature.subscription.domain.models.UpdateSubscriptionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Every reducer below copies from the default SubscriptionState that seeds the base class.
 */
@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    private val getUserSubscriptionsUseCase: GetUserSubscriptionsUseCase,
    private val createSubscriptionUseCase: CreateSubscriptionUseCase,
    private val updateSubscriptionUseCase: UpdateSubscriptionUseCase,
    private val updateSubscriptionStatusUseCase: UpdateSubscriptionStatusUseCase,
    private val cancelSubscriptionUseCase: CancelSubscriptionUseCase,
    private val hasUserUsedFreeTrialUseCase: HasUserUsedFreeTrialUseCase
) : BaseViewModel<SubscriptionState, SubscriptionEvent>(SubscriptionState()) {

    /**
     * Most branches forward the event's fields to a private handler that launches its own
     * coroutine, so onEvent returns without waiting for any result.
     */
    override fun onEvent(event: SubscriptionEvent) {
        when (event) {
            is SubscriptionEvent.LoadSubscriptions -> loadSubscriptions(event.userId)
            is SubscriptionEvent.CheckFreeTrialEligibility -> checkFreeTrialEligibility(event.userId)
            is SubscriptionEvent.StartFreeTrial -> startFreeTrial(event.userId, event.userType)
            is SubscriptionEvent.CreateSubscription -> createSubscription(
                event.userId,
                event.userType,
                event.subscriptionType
            )

            is SubscriptionEvent.CancelSubscription -> cancelSubscription(event.subscriptionId)
            is SubscriptionEvent.ActivateSubscription -> activateSubscription(event.subscriptionId)
            is SubscriptionEvent.UpdateSubscription -> updateSubscription(event.subscription)
            is SubscriptionEvent.ResetNavigation -> updateStateFlow { it.copy(isSubscriptionCreated = false) }
            is SubscriptionEvent.ClearError -> updateStateFlow { it.copy(error = null) }
        }
    }

    /**
     * Mirrors every value of the free-trial flow into hasUsedFreeTrial. Each call launches another
     * collector in viewModelScope that runs until the flow completes or the scope ends, and
     * exceptions from the flow are not caught here.
     */
    private fun checkFreeTrialEligibility(userId: String) {
        viewModelScope.launch {
            hasUserUsedFreeTrialUseCase(userId)
                .collectLatest { hasUsed ->
                    updateStateFlow { it.copy(hasUsedFreeTrial = hasUsed) }
                }
        }
    }

    /**
     * Picks SUPPLIER_NOTIFICATION for suppliers and BUYER_NOTIFICATION for every other user type,
     * but only after the first value of the free-trial flow says no trial was used.
     */
    private fun startFreeTrial(userId: String, userType: UserType) {
        updateStateFlow { it.copy(isLoading = true) }

        viewModelScope.launch {
            try {
                // A user gets one free trial only.
                if (hasUserUsedFreeTrialUseCase(userId).first()) {
                    // hasUsedFreeTrial is set here as well, so the UI learns the trial is gone
                    // even if checkFreeTrialEligibility never ran.
                    updateStateFlow { it.copy(isLoading = false, hasUsedFreeTrial = true, error = "Free trial already used") }
                    return@launch
                }
                // Create a free trial subscription
                val newSubscription = createSampleSubscription(
                    userId = userId,
                    userType = userType,
                    subscriptionType = if (userType == UserType.SUPPLIER)
                        SubscriptionType.SUPPLIER_NOTIFICATION
                    else
                        SubscriptionType.BUYER_NOTIFICATION,
                    isFreeTrial = true
                )

                // An ordinary failure comes back as a result rather than an exception. A thrown
                // exception falls to the catch below, which prefers the exception's message over
                // the fixed text.
                val result = createSubscriptionUseCase(newSubscription)

                if (result.isSuccess) {
                    updateStateFlow {
                        it.copy(
                            isLoading = false,
                            isSubscriptionCreated = true
                        )
                    }
                    // Both refreshes launch their own coroutines, so the new list and trial flag
                    // arrive later through their collectors. loadSubscriptions sets isLoading back
                    // to true until its flow first emits.
                    loadSubscriptions(userId)
                    checkFreeTrialEligibility(userId)
                } else {
                    updateStateFlow {
                        it.copy(
                            isLoading = false,
                            error = "Failed to start free trial"
                        )
                    }
                }
            } catch (e: Exception) {
                updateStateFlow {
                    it.copy(
                        isLoading = false,
                        error = e.message ?: "Failed to start free trial"
                    )
                }
            }
        }
    }

    /**
     * isLoading is cleared on the first emission, and every later emission replaces the whole
     * list. If the flow neither emits nor fails, isLoading stays true.
     */
    private fun loadSubscriptions(userId: String) {
        // Unlike the write handlers, a reload also clears a message left by an earlier failure.
        updateStateFlow { it.copy(isLoading = true, error = null) }

        viewModelScope.launch {
            try {
                // The collection does not return while the flow keeps emitting, so an exception
                // the flow raises later still reaches the catch.
                getUserSubscriptionsUseCase(userId)
                    .collectLatest { subscriptions ->
                        updateStateFlow {
                            it.copy(
                                subscriptions = subscriptions,
                                isLoading = false
                            )
                        }
                    }
            } catch (e: Exception) {
                updateStateFlow {
                    it.copy(
                        isLoading = false,
                        error = e.message ?: "Failed to load subscriptions"
                    )
                }
            }
        }
    }

    /**
     * isFreeTrial is left false, which gives a BASIC plan with a 30-day period. Unlike
     * startFreeTrial, no eligibility check runs first.
     */
    private fun createSubscription(
        userId: String,
        userType: UserType,
        subscriptionType: SubscriptionType
    ) {
        updateStateFlow { it.copy(isLoading = true) }

        viewModelScope.launch {
            try {
                val newSubscription = createSampleSubscription(
                    userId = userId,
                    userType = userType,
                    subscriptionType = subscriptionType
                )

                val result = createSubscriptionUseCase(newSubscription)

                if (result.isSuccess) {
                    updateStateFlow {
                        it.copy(
                            isLoading = false,
                            isSubscriptionCreated = true
                        )
                    }
                    // The new entry appears only once the reloaded flow emits it.
                    loadSubscriptions(userId)
                } else {
                    updateStateFlow {
                        it.copy(
                            isLoading = false,
                            error = "Failed to create subscription"
                        )
                    }
                }
            } catch (e: Exception) {
                updateStateFlow {
                    it.copy(
                        isLoading = false,
                        error = e.message ?: "Failed to create subscription"
                    )
                }
            }
        }
    }

    /**
     * On success, only the cached entry with a matching id is marked CANCELLED and nothing is
     * reloaded. If no entry matches, the list is unchanged.
     */
    private fun cancelSubscription(subscriptionId: String) {
        updateStateFlow { it.copy(isLoading = true) }

        viewModelScope.launch {
            try {
                val result = cancelSubscriptionUseCase(subscriptionId)

                if (result.isSuccess) {
                    updateStateFlow {
                        it.copy(
                            isLoading = false,
                            subscriptions = it.subscriptions.map { sub ->
                                if (sub.id == subscriptionId)
                                    // Any later emission from a running loadSubscriptions
                                    // collector replaces the whole list, this entry included.
                                    sub.copy(status = "CANCELLED")
                                else
                                    sub
                            }
                        )
                    }
                } else {
                    updateStateFlow {
                        it.copy(
                            isLoading = false,
                            error = "Failed to cancel subscription"
                        )
                    }
                }
            } catch (e: Exception) {
                updateStateFlow {
                    it.copy(
                        isLoading = false,
                        error = e.message ?: "Failed to cancel subscription"
                    )
                }
            }
        }
    }

    /**
     * Follows the cancelSubscription pattern. The same ACTIVE literal goes to the use case and
     * into the cached entry, so both sides agree.
     */
    private fun activateSubscription(subscriptionId: String) {
        updateStateFlow { it.copy(isLoading = true) }

        viewModelScope.launch {
            try {
                val result =
                    updateSubscriptionStatusUseCase(subscriptionId, "ACTIVE")

                if (result.isSuccess) {
                    updateStateFlow {
                        it.copy(
                            isLoading = false,
                            subscriptions = it.subscriptions.map { sub ->
                                if (sub.id == subscriptionId)
                                    sub.copy(status = "ACTIVE")
                                else
                                    sub
                            }
                        )
                    }
                } else {
                    updateStateFlow {
                        it.copy(
                            isLoading = false,
                            error = "Failed to activate subscription"
                        )
                    }
                }
            } catch (e: Exception) {
                updateStateFlow {
                    it.copy(
                        isLoading = false,
                        error = e.message ?: "Failed to activate subscription"
                    )
                }
            }
        }
    }

    /**
     * The cached entry with the same id is replaced by the whole object passed in, not merged
     * field by field. If no id matches, nothing is added.
     */
    private fun updateSubscription(subscription: Subscription) {
        updateStateFlow { it.copy(isLoading = true) }

        viewModelScope.launch {
            try {
                val result = updateSubscriptionUseCase(subscription)

                if (result.isSuccess) {
                    updateStateFlow {
                        it.copy(
                            isLoading = false,
                            subscriptions = it.subscriptions.map { sub ->
                                if (sub.id == subscription.id) subscription else sub
                            }
                        )
                    }
                } else {
                    updateStateFlow {
                        it.copy(
                            isLoading = false,
                            error = "Failed to update subscription"
                        )
                    }
                }
            } catch (e: Exception) {
                updateStateFlow {
                    it.copy(
                        isLoading = false,
                        error = e.message ?: "Failed to update subscription"
                    )
                }
            }
        }
    }

    /**
     * Only the period length and planType depend on isFreeTrial. The caps of 100, the fee of 5.0,
     * auto-renew and the details block are the same for both kinds.
     */
    private fun createSampleSubscription(
        userId: String,
        userType: UserType,
        subscriptionType: SubscriptionType,
        isFreeTrial: Boolean = false
    ): Subscription {
        val now = Date()
        val calendar = Calendar.getInstance()
        calendar.time = now

        // Free trials last for 14 days instead of 30
        val daysToAdd = if (isFreeTrial) 14 else 30
        // Calendar.add carries into later months. Starting on day 25 of a 30-day month, adding 14
        // gives day 9 of the next month, and adding 30 gives day 25 of the next month.
        calendar.add(Calendar.DAY_OF_YEAR, daysToAdd)
        val endDate = calendar.time

        // SubscriptionDetails takes positional arguments, so their order must match its
        // constructor. The record starts with a fresh random UUID, nothing used or paid, and
        // remainingNotifications equal to maxNotifications.
        return Subscription(
            id = UUID.randomUUID().toString(),
            userId = userId,
            userType = userType,
            subscriptionType = subscriptionType,
            planType = if (isFreeTrial) "FREE_TRIAL" else "BASIC",
            status = "ACTIVE",
            startDate = now,
            endDate = endDate,
            isAutoRenew = true,
            notificationCount = 0,
            maxNotifications = if (isFreeTrial) 100 else 100,
            remainingNotifications = if (isFreeTrial) 100 else 100,
            notificationFee = 5.0,
            totalPaid = 0.0,
            subscriptionDetails = SubscriptionDetails(
                PurchasePurpose.PERSONAL_CONSUMPTION,
                "GENERAL",
                "ALL",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                true,
                10
            ),
            filters = SubscriptionFilters(),
            isActive = true
        )
    }
}
