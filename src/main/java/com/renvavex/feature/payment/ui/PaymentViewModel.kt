package com.renvavex.feature.payment.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.payment.domain.usecases.ProcessBoostPaymentUseCase
import com.renvavex.feature.payment.domain.usecases.ProcessEscrowPaymentUseCase
import com.renvavex.feature.payment.domain.usecases.ProcessNotificationFeeUseCase
import com.renvavex.feature.payment.domain.usecases.ProcessPriceInfoPaymentUseCase
import com.renvavex.feature.payment.domain.usecases.ProcessPromotionFeeUseCase
import com.renvavex.feature.payment.domain.usecases.ProcessSubscriptionPaymentUseCase
import com.renvavex.feature.payment.domain.usecases.VerifyPaymentUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PaymentViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle, // Inject Handle
    private val processEscrowPaymentUseCase: ProcessEscrowPaymentUseCase,
    private val processNotificationFeeUseCase: ProcessNotificationFeeUseCase,
    private val processPriceInfoPaymentUseCase: ProcessPriceInfoPaymentUseCase,
    private val processPromotionFeeUseCase: ProcessPromotionFeeUseCase,
    private val processBoostPaymentUseCase: ProcessBoostPaymentUseCase,
    private val processSubscriptionPaymentUseCase: ProcessSubscriptionPaymentUseCase,
    private val verifyPaymentUseCase: VerifyPaymentUseCase
) : BaseViewModel<PaymentState, PaymentEvent>(PaymentState()) {

    /**
     * Non-null from startPolling until stopPolling. The null check in startPolling relies on this
     * to keep at most one polling loop.
     */
    private var pollingJob: Job? = null

    // --- Extract Arguments from Handle ---
    private val userId: String? = savedStateHandle["userId"]
    
    // Booking Args
    private val agreementId: String? = savedStateHandle["agreementId"]
    /**
     * The argument is stored as a Float and widened here. A missing key gives null, and escrow is
     * then skipped.
     */
    private val totalAmount: Double? = (savedStateHandle.get<Float>("totalAmount"))?.toDouble()
    
    // Notification Fee Args
    private val productId: String? = savedStateHandle["productId"]
    private val quantity: Int? = savedStateHandle["quantity"]
    
    // Price Info Args
    private val priceInfoId: String? = savedStateHandle["priceInfoId"]
    
    // Promotion Args
    private val productTypes: Int? = savedStateHandle["productTypes"]
    private val weeks: Int? = savedStateHandle["weeks"]
    
    // Boost Args
    private val promotionId: String? = savedStateHandle["promotionId"]
    /**
     * Both this and subscriptionAmount read the same "amount" key, so a single argument feeds
     * whichever event is sent. Float-to-Double widening keeps the float's rounding, for example
     * 0.1f becomes 0.10000000149011612.
     */
    private val boostAmount: Double? = (savedStateHandle.get<Float>("amount"))?.toDouble()
    
    // Subscription Args
    private val planId: String? = savedStateHandle["planId"]
    private val planName: String? = savedStateHandle["planName"]
    private val subscriptionAmount: Double? = (savedStateHandle.get<Float>("amount"))?.toDouble()
    
    // Other Args
    private val serviceType: String? = savedStateHandle["serviceType"]
    private val relatedId: String? = savedStateHandle["relatedId"] // Generic related ID
    private val description: String? = savedStateHandle["description"]

    init {
        // Initialize state with arguments
        updateState { 
            it.copy(
                userId = userId,
                agreementId = agreementId,
                totalAmount = totalAmount,
                productId = productId,
                quantity = quantity,
                priceInfoId = priceInfoId,
                productTypes = productTypes,
                weeks = weeks,
                promotionId = promotionId,
                planId = planId,
                serviceType = serviceType,
                description = description
            ) 
        }
    }

    override fun onEvent(event: PaymentEvent) {
        when (event) {
            // ========== Booking Events ==========
            is PaymentEvent.ProcessEscrow -> {
                // The user id is chosen in order: a non-blank argument, then the session id, then
                // "demo_user". An empty or blank argument counts as absent.
                val finalUserId = userId.takeIf { !it.isNullOrBlank() } 
                    ?: UserSession.getUserId() ?: "demo_user"
                val finalAgreementId = agreementId
                val finalAmount = totalAmount
                // If either argument is missing, the event is dropped without any state change or
                // error.
                if (finalAgreementId != null && finalAmount != null) {
                    processEscrowPayment(finalAgreementId, finalAmount, finalUserId)
                }
            }
            
            // ========== Notification Fee Events ==========
            is PaymentEvent.ProcessNotificationFee -> {
                val finalUserId = userId.takeIf { !it.isNullOrBlank() } 
                    ?: UserSession.getUserId() ?: "demo_user"
                // With no quantity argument, 20 is sent.
                val finalQuantity = quantity ?: 20
                // productId wins over serviceType, and both may be null.
                processNotificationFeePayment(finalUserId, finalQuantity, productId ?: serviceType)
            }
            
            // ========== Price Info Events ==========
            is PaymentEvent.ProcessPriceInfo -> {
                val finalUserId = userId.takeIf { !it.isNullOrBlank() } 
                    ?: UserSession.getUserId() ?: "demo_user"
                val finalPriceInfoId = priceInfoId
                if (finalPriceInfoId != null) {
                    processPriceInfoPayment(finalUserId, finalPriceInfoId)
                }
            }
            
            // ========== Promotion Fee Events ==========
            is PaymentEvent.ProcessPromotionFee -> {
                val finalUserId = userId.takeIf { !it.isNullOrBlank() } 
                    ?: UserSession.getUserId() ?: "demo_user"
                val finalProductTypes = productTypes
                val finalWeeks = weeks
                if (finalProductTypes != null && finalWeeks != null) {
                    processPromotionFeePayment(finalUserId, finalProductTypes, finalWeeks)
                }
            }
            
            // ========== Boost Events ==========
            is PaymentEvent.ProcessBoostPayment -> {
                val finalUserId = userId.takeIf { !it.isNullOrBlank() } 
                    ?: UserSession.getUserId() ?: "demo_user"
                val finalPromotionId = promotionId
                val finalAmount = boostAmount
                if (finalPromotionId != null && finalAmount != null) {
                    processBoostPayment(finalUserId, finalPromotionId, finalAmount)
                }
            }
            
            // ========== Subscription Events ==========
            is PaymentEvent.ProcessSubscription -> {
                val finalUserId = userId.takeIf { !it.isNullOrBlank() } 
                    ?: UserSession.getUserId() ?: "demo_user"
                val finalPlanId = planId
                val finalAmount = subscriptionAmount
                val finalPlanName = planName
                // All three arguments are required. Otherwise nothing is charged and the state
                // stays as it was.
                if (finalPlanId != null && finalAmount != null && finalPlanName != null) {
                    processSubscriptionPayment(finalUserId, finalPlanId, finalAmount, finalPlanName)
                }
            }
            
            // ========== UI Events ==========
            is PaymentEvent.UpdatePaymentMethod -> updateState { it.copy(selectedPaymentMethod = event.method) }
            is PaymentEvent.CheckPaymentStatus -> checkPaymentStatus()
            is PaymentEvent.ResetState -> {
                // Polling stops before the reset. A verification that has already been launched
                // still runs and can write its result into the fresh state.
                stopPolling()
                updateState { PaymentState() }
            }
        }
    }
    
    // ========== Private Processing Methods ==========
    
    private fun processEscrowPayment(agreementId: String, totalAmount: Double, userId: String) {
        viewModelScope.launch {
            // The state is marked processing before the suspend call. The payment method is read
            // after that, so the latest selection is what gets charged.
            updateState { it.markProcessing() }
            val result = processEscrowPaymentUseCase(
                agreementId, totalAmount, uiState.value.selectedPaymentMethod, userId
            )
            handleResult(result)
        }
    }
    
    private fun processNotificationFeePayment(userId: String, quantity: Int, productId: String?) {
        viewModelScope.launch {
            updateState { it.markProcessing() }
            val result = processNotificationFeeUseCase(
                userId, quantity, uiState.value.selectedPaymentMethod, productId
            )
            handleResult(result)
        }
    }
    
    private fun processPriceInfoPayment(userId: String, priceInfoId: String) {
        viewModelScope.launch {
            updateState { it.markProcessing() }
            val result = processPriceInfoPaymentUseCase(
                userId, priceInfoId, uiState.value.selectedPaymentMethod
            )
            handleResult(result)
        }
    }
    
    private fun processPromotionFeePayment(userId: String, productTypes: Int, weeks: Int) {
        viewModelScope.launch {
            updateState { it.markProcessing() }
            val result = processPromotionFeeUseCase(
                userId, productTypes, weeks, uiState.value.selectedPaymentMethod
            )
            handleResult(result)
        }
    }
    
    private fun processBoostPayment(userId: String, promotionId: String, amount: Double) {
        viewModelScope.launch {
            updateState { it.markProcessing() }
            val result = processBoostPaymentUseCase(
                userId, promotionId, amount, uiState.value.selectedPaymentMethod
            )
            handleResult(result)
        }
    }
    
    private fun processSubscriptionPayment(userId: String, planId: String, amount: Double, planName: String) {
        viewModelScope.launch {
            updateState { it.markProcessing() }
            val result = processSubscriptionPaymentUseCase(
                userId, planId, amount, planName, uiState.value.selectedPaymentMethod
            )
            handleResult(result)
        }
    }
    
    private fun handleResult(result: PaymentResult) {
        updateState { it.resultUpdate(result) }
    }
    
    // ========== Polling Logic ==========
    
    private fun checkPaymentStatus() {
        // Without a transaction id there is nothing to verify, and no request is made.
        val txId = uiState.value.transactionId ?: return
        val method = uiState.value.selectedPaymentMethod
        
        // This coroutine belongs to viewModelScope, not to pollingJob. Cancelling the poll does
        // not cancel a request that is already in flight.
        viewModelScope.launch {
            val result = verifyPaymentUseCase(txId, method)
            handleResult(result)
        }
    }

    private fun startPolling(transactionId: String) {
        // A second call while a loop is running is ignored, and transactionId is not re-read. The
        // state's current id is always the one used.
        if (pollingJob != null) return
        
        pollingJob = viewModelScope.launch {
            while (isActive) {
                // The delay comes first, so the first check happens 5 s after start. A
                // verification slower than 5 s can overlap with the next one.
                delay(5000)
                checkPaymentStatus()
            }
        }
    }
    
    private fun stopPolling() {
        // Setting the field to null lets startPolling begin a new loop later.
        pollingJob?.cancel()
        pollingJob = null
    }
    
    override fun onCleared() {
        // The poll is cancelled before the base class clears the ViewModel.
        stopPolling()
        super.onCleared()
    }
}
