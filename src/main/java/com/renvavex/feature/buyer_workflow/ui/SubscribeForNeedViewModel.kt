/*
 * Backs a buyer form for subscribing to a product need. The form fields live in one Compose state
 * object, and most field setters re-run validation so the submit button can follow `isFormValid`.
 * On submit, it checks that the user has a notification credit, consumes one, builds a
 * subscription from the current fields and passes it to the create use case. If the use case
 * fails, the credit is refunded. The remaining-credit count is loaded at construction and again
 * after a successful submit, and outcomes are also sent as one-shot events for the UI.
 */
package com.renvavex.feature.buyer_workflow.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.services.NotificationCreditService
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.buyer_workflow.domain.models.BuyerSubscription
import com.renvavex.feature.buyer_workflow.domain.usecases.CreateBuyerSubscriptionUseCase
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SubscribeForNeedViewModel @Inject constructor(
    private val createBuyerSubscriptionUseCase: CreateBuyerSubscriptionUseCase,
    private val userSession: UserSession,
    private val subscriptionRepository: SubscriptionRepository,
    private val notificationCreditService: NotificationCreditService
) : ViewModel() {
    
    /**
     * Immutable snapshot of the form. Each update replaces it through `copy`. The defaults start
     * with blank required strings, so `isFormValid` is false until setters have filled every
     * required field.
     */
    data class SubscribeForNeedState(
        val productType: String = "",
        val quantity: Int = 1,
        val region: String = "",
        val zone: String = "",
        val woreda: String = "",
        val kebele: String = "",
        val deliveryTime: String = "",
        val paymentMethod: String = "",
        val paymentTerms: String = "",
        val maxNotifications: Int = 5,
        val buyerType: String = "personal",
        val budgetRange: String = "",
        val isLoading: Boolean = false,
        val isFormValid: Boolean = false,
        val error: String? = null,
        val success: Boolean = false,
        val remainingCredits: Int = 0
    )
    
    private val _state: MutableState<SubscribeForNeedState> = mutableStateOf(SubscribeForNeedState())
    val state: State<SubscribeForNeedState> = _state
    
    /**
     * Has no replay. An event emitted while nothing is collecting is dropped, so the screen must
     * be collecting before it submits.
     */
    private val _eventFlow = MutableSharedFlow<SubscribeForNeedEvent>()
    val eventFlow: SharedFlow<SubscribeForNeedEvent> = _eventFlow.asSharedFlow()
    
    init {
        // Load the current user's remaining notification credits
        checkRemainingCredits()
    }
    
    private fun checkRemainingCredits() {
        viewModelScope.launch {
            try {
                // With no logged-in user, the coroutine ends quietly and `remainingCredits` keeps
                // its earlier value, which is 0 at start.
                val userId = userSession.userId ?: return@launch
                val remainingCredits = notificationCreditService.getRemainingCredits(userId)
                // `_state.value` is read again after the suspending call, so field edits made
                // while the credit count was loading are not overwritten.
                _state.value = _state.value.copy(remainingCredits = remainingCredits)
            } catch (e: Exception) {
                // Silent error handling for credits check
                _state.value = _state.value.copy(remainingCredits = 0)
            }
        }
    }
    
    fun updateProductType(type: String) {
        _state.value = _state.value.copy(productType = type)
        validateForm()
    }
    
    fun updateQuantity(quantity: Int) {
        _state.value = _state.value.copy(quantity = quantity)
        validateForm()
    }
    
    fun updateRegion(region: String) {
        _state.value = _state.value.copy(region = region)
        validateForm()
    }
    
    fun updateKebele(kebele: String) {
        _state.value = _state.value.copy(kebele = kebele)
        validateForm()
    }
    
    fun updateWoreda(woreda: String) {
        _state.value = _state.value.copy(woreda = woreda)
        validateForm()
    }

    fun updateZone(zone: String) {
        _state.value = _state.value.copy(zone = zone)
        validateForm()
    }

    fun updateDeliveryTime(time: String) {
        _state.value = _state.value.copy(deliveryTime = time)
        validateForm()
    }
    
    fun updatePaymentMethod(method: String) {
        _state.value = _state.value.copy(paymentMethod = method)
        validateForm()
    }
    
    fun updatePaymentTerms(terms: String) {
        _state.value = _state.value.copy(paymentTerms = terms)
        validateForm()
    }
    
    /**
     * This setter does not call `validateForm`, because `maxNotifications` plays no part in
     * validity. `isFormValid` keeps its last value.
     */
    fun updateMaxNotifications(count: Int) {
        _state.value = _state.value.copy(maxNotifications = count)
    }
    
    /**
     * Like `maxNotifications`, the buyer type is not validated, so this setter does not recompute
     * `isFormValid`.
     */
    fun updateBuyerType(type: String) {
        _state.value = _state.value.copy(buyerType = type)
    }
    
    fun updateBudgetRange(range: String) {
        _state.value = _state.value.copy(budgetRange = range)
        validateForm()
    }
    
    /**
     * All seven listed fields must pass at once. For example, productType "Maize", region and zone
     * filled, delivery time, payment method and budget set, but quantity 0 gives false, and any
     * blank required string gives false.
     */
    private fun validateForm() {
        val currentState = _state.value
        // Payment terms, woreda, kebele and buyer type are optional
        val isValid = currentState.productType.isNotBlank() &&
                currentState.quantity > 0 &&
                currentState.region.isNotBlank() &&
                currentState.zone.isNotBlank() &&
                currentState.deliveryTime.isNotBlank() &&
                currentState.paymentMethod.isNotBlank() &&
                currentState.budgetRange.isNotBlank()

        _state.value = currentState.copy(isFormValid = isValid)
    }
    
    fun subscribeForNeed() {
        // An invalid form is ignored outright. There is no loading flag, error or event, so the UI
        // has to convey why nothing happened.
        if (!_state.value.isFormValid) return
        
        viewModelScope.launch {
            // Clears any earlier error before the attempt so a stale message is not shown during
            // loading.
            _state.value = _state.value.copy(isLoading = true, error = null)
            
            try {
                val userId = userSession.userId ?: throw Exception("User not logged in")

                // Check if user can create subscription (has credits)
                val canCreate = notificationCreditService.canCreateSubscription(userId)
                // Too few credits is not treated as an error. `error` stays null, no credit is
                // consumed, and only the `InsufficientCredits` event tells the UI.
                if (!canCreate) {
                    _state.value = _state.value.copy(
                        isLoading = false
                    )
                    _eventFlow.emit(SubscribeForNeedEvent.InsufficientCredits)
                    return@launch
                }

                // Consume credit for subscription creation
                val creditConsumed = notificationCreditService.consumeCreditForSubscription(userId)
                // Throwing here sends control to the shared catch, which sets the error state and
                // emits `ShowError` without trying to create the subscription.
                if (!creditConsumed) {
                    throw Exception("Failed to process notification credit")
                }
                
                // Built from the state at submit time with a fresh random id, so a retry after a
                // failure gets a different id.
                val subscription = createBuyerSubscription(userId)
                // Failure comes back as a `Result`, not as an exception, so the branch below has
                // to check it.
                val result = createBuyerSubscriptionUseCase(subscription)
                
                if (result.isSuccess) {
                    _state.value = _state.value.copy(
                        isLoading = false,
                        error = null,
                        success = true
                    )
                    // Starts its own coroutine, so the success event below may reach the UI before
                    // the refreshed credit count does.
                    checkRemainingCredits()
                    _eventFlow.emit(SubscribeForNeedEvent.SubscriptionSuccess)
                } else {
                    // If subscription failed, refund the credit
                    notificationCreditService.addCredits(userId, 1)
                    // The refund runs before the throw, so the catch reports the use case's
                    // message. If `addCredits` itself throws, the catch reports that exception
                    // instead.
                    throw Exception(result.exceptionOrNull()?.message ?: "Subscription failed")
                }
                
            } catch (e: Exception) {
                // A single handler covers a missing user, a failed credit consumption and a failed
                // creation, and it always ends loading and clears `success`.
                _state.value = _state.value.copy(
                    isLoading = false,
                    error = e.message ?: "Subscription failed",
                    success = false
                )
                _eventFlow.emit(SubscribeForNeedEvent.ShowError(e.message ?: "Subscription failed"))
            }
        }
    }
    
    /**
     * Called after the suspending credit calls, so it picks up any field edits made while those
     * calls were running.
     */
    private fun createBuyerSubscription(userId: String): BuyerSubscription {
        val currentState = _state.value

        return BuyerSubscription(
            id = UUID.randomUUID().toString(),
            userId = userId,
            productType = currentState.productType,
            quantity = currentState.quantity,
            region = currentState.region,
            zone = currentState.zone,
            woreda = currentState.woreda,
            kebele = currentState.kebele,
            deliveryTime = currentState.deliveryTime,
            paymentMethod = currentState.paymentMethod,
            paymentTerms = currentState.paymentTerms,
            maxNotifications = currentState.maxNotifications,
            buyerType = currentState.buyerType,
            budgetRange = currentState.budgetRange
        )
    }
    
    /**
     * `error` otherwise persists until the next submit clears it, so the UI calls this after
     * showing the message.
     */
    fun clearError() {
        _state.value = _state.value.copy(error = null)
    }
    
    /**
     * `success` stays true after a successful submit until this is called, which lets the UI react
     * to it once and then reset it.
     */
    fun resetSuccess() {
        _state.value = _state.value.copy(success = false)
    }
    
    /**
     * One-shot outcomes sent alongside the state. `InsufficientCredits` is emitted only from the
     * credit check, and `ShowError` carries the same text as `state.error`.
     */
    sealed class SubscribeForNeedEvent {
        object SubscriptionSuccess : SubscribeForNeedEvent()
        data class ShowError(val message: String) : SubscribeForNeedEvent()
        object InsufficientCredits : SubscribeForNeedEvent()
    }
}
