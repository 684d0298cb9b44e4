/*
 * Runs a payment screen for six kinds of charge. Arguments read from the navigation handle at
 * construction are copied into the screen state. Each process event then picks its own arguments,
 * resolves the user id and launches the matching use case. Every result goes through handleResult,
 * which folds it into state with resultUpdate and decides whether to poll. A Pending or Processing
 * result starts one loop that asks the verify use case about the transaction id in state every
 * five seconds, and feeds each answer back through handleResult until a result is neither Pending
 * nor Processing.
 */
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
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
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
     * At most one polling loop runs at a time. startPolling won't launch while this is non-null,
     * so stopPolling must set it back to null before a later Pending result can start polling
     * again.
     */
    private var pollingJob: Job? = null

    // --- Extract Arguments from Handle ---
    private val userId: String? = savedStateHandle["userId"]
    
    // Booking Args
    private val agreementId: String? = savedStateHandle["agreementId"]
    /**
     * Read as a Float and widened, unlike the amount key below, so the binary rounding carries
     * over: 0.1f becomes 0.10000000149011612 here. When the key is missing, the value is null and
     * the escrow event does nothing.
     */
    private val totalAmount: Double? = (savedStateHandle.get<Float>("totalAmount"))?.toDouble()
    
    // Notification Fee Args
    private val productId: String? = savedStateHandle["productId"]
    /**
     * Left null when absent, and the notification fee event then charges for a quantity of 20.
     */
    private val quantity: Int? = savedStateHandle["quantity"]
    
    // Price Info Args
    private val priceInfoId: String? = savedStateHandle["priceInfoId"]
    
    // Promotion Args
    private val productTypes: Int? = savedStateHandle["productTypes"]
    /**
     * The promotion fee is charged only when both productTypes and weeks are present; if either is
     * missing, that event does nothing.
     */
    private val weeks: Int? = savedStateHandle["weeks"]
    
    // Boost Args
    private val promotionId: String? = savedStateHandle["promotionId"]
    /**
     * Both this and subscriptionAmount read the same "amount" key, so a single argument feeds
     * whichever event is sent. The argument comes as a Float or as text; it is read through its
     * text, so 0.1f becomes 0.1.
     */
    private val boostAmount: Double? = savedStateHandle.get<Any>("amount")?.toString()?.toDoubleOrNull()
    
    // Subscription Args
    private val planId: String? = savedStateHandle["planId"]
    /**
     * planName isn't copied into state at init. It reaches only the subscription use case, and a
     * missing name blocks that event.
     */
    private val planName: String? = savedStateHandle["planName"]
    /**
     * init stores this value as the state's amount. resultUpdate falls back to it when a success
     * carries no amount and no totalAmount.
     */
    private val subscriptionAmount: Double? = savedStateHandle.get<Any>("amount")?.toString()?.toDoubleOrNull()
    
    // Other Args
    private val serviceType: String? = savedStateHandle["serviceType"]
    private val relatedId: String? = savedStateHandle["relatedId"] // Generic related ID
    private val description: String? = savedStateHandle["description"]

    /**
     * Arguments are copied into state only here. ResetState later replaces the state with
     * defaults, but the process events read these fields, not state, so a payment can still be
     * started after a reset.
     */
    init {
        // Initialize state with arguments
        updateStateFlow { 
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
                amount = subscriptionAmount,
                serviceType = serviceType,
                description = description
            ) 
        }
    }

    override fun onEvent(event: PaymentEvent) {
        when (event) {
            // ========== Booking Events ==========
            is PaymentEvent.ProcessEscrow -> {
                // The user id is chosen in this order: a non-blank argument, then
                // UserSession.userId, then "demo_user". For example, an argument of "  " is blank,
                // so the session's id is used. The same chain appears in each process event.
                val finalUserId = userId.takeIf { !it.isNullOrBlank() } 
                    ?: UserSession.userId ?: "demo_user"
                val finalAgreementId = agreementId
                val finalAmount = totalAmount
                // Without both an agreement id and an amount, the event is dropped with no state
                // change, so the screen shows no error either.
                if (finalAgreementId != null && finalAmount != null) {
                    processEscrowPayment(finalAgreementId, finalAmount, finalUserId)
                }
            }
            
            // ========== Notification Fee Events ==========
            is PaymentEvent.ProcessNotificationFee -> {
                val finalUserId = userId.takeIf { !it.isNullOrBlank() } 
                    ?: UserSession.userId ?: "demo_user"
                // Unlike the other charges, this one always runs. Quantity defaults to 20, and
                // productId falls back to serviceType, which can still pass null to the use case.
                val finalQuantity = quantity ?: 20
                processNotificationFeePayment(finalUserId, finalQuantity, productId ?: serviceType)
            }
            
            // ========== Price Info Events ==========
            is PaymentEvent.ProcessPriceInfo -> {
                val finalUserId = userId.takeIf { !it.isNullOrBlank() } 
                    ?: UserSession.userId ?: "demo_user"
                val finalPriceInfoId = priceInfoId
                if (finalPriceInfoId != null) {
                    processPriceInfoPayment(finalUserId, finalPriceInfoId)
                }
            }
            
            // ========== Promotion Fee Events ==========
            is PaymentEvent.ProcessPromotionFee -> {
                val finalUserId = userId.takeIf { !it.isNullOrBlank() } 
                    ?: UserSession.userId ?: "demo_user"
                val finalProductTypes = productTypes
                val finalWeeks = weeks
                if (finalProductTypes != null && finalWeeks != null) {
                    processPromotionFeePayment(finalUserId, finalProductTypes, finalWeeks)
                }
            }
            
            // ========== Boost Events ==========
            is PaymentEvent.ProcessBoostPayment -> {
                val finalUserId = userId.takeIf { !it.isNullOrBlank() } 
                    ?: UserSession.userId ?: "demo_user"
                val finalPromotionId = promotionId
                val finalAmount = boostAmount
                // A boost needs a promotion id and an amount that parsed as a number. Text such as
                // "abc" parses to null, so the event does nothing.
                if (finalPromotionId != null && finalAmount != null) {
                    processBoostPayment(finalUserId, finalPromotionId, finalAmount)
                }
            }
            
            // ========== Subscription Events ==========
            is PaymentEvent.ProcessSubscription -> {
                val finalUserId = userId.takeIf { !it.isNullOrBlank() } 
                    ?: UserSession.userId ?: "demo_user"
                val finalPlanId = planId
                val finalAmount = subscriptionAmount
                val finalPlanName = planName
                // All three subscription arguments must be present, or no charge starts.
                if (finalPlanId != null && finalAmount != null && finalPlanName != null) {
                    processSubscriptionPayment(finalUserId, finalPlanId, finalAmount, finalPlanName)
                }
            }
            
            // ========== UI Events ==========
            is PaymentEvent.UpdatePaymentMethod -> updateStateFlow { it.copy(selectedPaymentMethod = event.method) }
            is PaymentEvent.CheckPaymentStatus -> checkPaymentStatus()
            is PaymentEvent.ResetState -> {
                // Polling must stop before the reset. Otherwise pollingJob stays set, the loop
                // keeps ticking with no transaction id, and a later Pending result couldn't start
                // a new loop.
                stopPolling()
                // This replaces the whole state with defaults, dropping the arguments copied at
                // init and the selected payment method.
                updateState { PaymentState() }
            }
            is PaymentEvent.Retry, is PaymentEvent.CancelPayment -> clearStatus()
        }
    }
    
    /**
     * Leaves the current result and goes back to the pay button, keeping the payment's arguments.
     */
    fun clearStatus() {
        stopPolling()
        // Only status, loading and error are reset; transactionId and successMessage keep their
        // earlier values.
        updateStateFlow { it.copy(status = PaymentStatus.Idle, isLoading = false, error = null) }
    }

    // ========== Private Processing Methods ==========
    
    private fun processEscrowPayment(agreementId: String, totalAmount: Double, userId: String) {
        viewModelScope.launch {
            // The state is marked as processing before the call, so the spinner shows and any
            // earlier error is cleared while the use case runs.
            updateStateFlow { it.markProcessing() }
            // The payment method is read from state when this coroutine runs, so changing the
            // method afterwards doesn't affect this charge.
            val result = processEscrowPaymentUseCase(
                agreementId, totalAmount, uiState.value.selectedPaymentMethod, userId
            )
            handleResult(result)
        }
    }
    
    private fun processNotificationFeePayment(userId: String, quantity: Int, productId: String?) {
        viewModelScope.launch {
            updateStateFlow { it.markProcessing() }
            val result = processNotificationFeeUseCase(
                userId, quantity, uiState.value.selectedPaymentMethod, productId
            )
            handleResult(result)
        }
    }
    
    private fun processPriceInfoPayment(userId: String, priceInfoId: String) {
        viewModelScope.launch {
            updateStateFlow { it.markProcessing() }
            val result = processPriceInfoPaymentUseCase(
                userId, priceInfoId, uiState.value.selectedPaymentMethod
            )
            handleResult(result)
        }
    }
    
    private fun processPromotionFeePayment(userId: String, productTypes: Int, weeks: Int) {
        viewModelScope.launch {
            updateStateFlow { it.markProcessing() }
            val result = processPromotionFeeUseCase(
                userId, productTypes, weeks, uiState.value.selectedPaymentMethod
            )
            handleResult(result)
        }
    }
    
    private fun processBoostPayment(userId: String, promotionId: String, amount: Double) {
        viewModelScope.launch {
            updateStateFlow { it.markProcessing() }
            val result = processBoostPaymentUseCase(
                userId, promotionId, amount, uiState.value.selectedPaymentMethod
            )
            handleResult(result)
        }
    }
    
    private fun processSubscriptionPayment(userId: String, planId: String, amount: Double, planName: String) {
        viewModelScope.launch {
            updateStateFlow { it.markProcessing() }
            val result = processSubscriptionPaymentUseCase(
                userId, planId, amount, planName, uiState.value.selectedPaymentMethod
            )
            handleResult(result)
        }
    }
    
    private fun handleResult(result: PaymentResult) {
        // State is updated before polling starts, because checkPaymentStatus reads the transaction
        // id from state rather than from the id passed to startPolling.
        updateStateFlow { it.resultUpdate(result) }
        // A payment still open at the provider is checked again until it settles.
        when (result) {
            is PaymentResult.Pending -> startPolling(result.transactionId)
            is PaymentResult.Processing -> startPolling(result.transactionId)
            else -> stopPolling()
        }
    }
    
    // ========== Polling Logic ==========
    
    private fun checkPaymentStatus() {
        // With no transaction id in state, for example after ResetState, the check returns without
        // calling the use case.
        val txId = uiState.value.transactionId ?: return
        val method = uiState.value.selectedPaymentMethod
        
        // Each check runs in its own viewModelScope coroutine, not inside pollingJob. Cancelling
        // the loop doesn't cancel a verification already sent, and its answer still reaches
        // handleResult.
        viewModelScope.launch {
            val result = verifyPaymentUseCase(txId, method)
            // A Pending or Processing answer calls startPolling again, which returns at once while
            // the loop is still set. Any other answer stops the loop.
            handleResult(result)
        }
    }

    private fun startPolling(transactionId: String) {
        // A second Pending result while a loop is running leaves the existing loop in place
        // instead of starting another.
        if (pollingJob != null) return
        
        pollingJob = viewModelScope.launch {
            while (isActive) {
                // The first check comes five seconds after the result, then one every five seconds
                // until the loop is cancelled. The loop doesn't wait for a check to finish, so a
                // verification slower than five seconds can overlap the next one.
                delay(5000)
                checkPaymentStatus()
            }
        }
    }
    
    private fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }
    
    override fun onCleared() {
        // The loop is cancelled and its reference cleared before the base class runs its own
        // clean-up.
        stopPolling()
        super.onCleared()
    }
}

/**
 * This is the shared start step for all six charges. It sets a loading status with a fixed
 * message, turns the spinner on and clears the previous error, while keeping the transactionId and
 * successMessage of an earlier attempt.
 */
private fun PaymentState.markProcessing(): PaymentState =
    copy(status = PaymentStatus.Loading("Processing payment..."), isLoading = true, error = null)

/**
 * A success amount falls back from the result's amount to totalAmount, then to amount, then to
 * 0.0. For example, an escrow success with no amount and a totalAmount of 250.0 shows 250.0.
 * Failure defaults the code to "PAYMENT_FAILED" and keeps any earlier transactionId. Processing
 * keeps the spinner on and leaves the error as it was. Pending turns the spinner off while polling
 * continues in the background.
 */
private fun PaymentState.resultUpdate(result: PaymentResult): PaymentState = when (result) {
    is PaymentResult.Success -> copy(
        status = PaymentStatus.Success(result.transactionId, result.amount ?: totalAmount ?: amount ?: 0.0, result.message),
        isLoading = false,
        error = null,
        successMessage = result.message,
        transactionId = result.transactionId
    )
    is PaymentResult.Failure -> copy(
        status = PaymentStatus.Error(result.errorCode ?: "PAYMENT_FAILED", result.message),
        isLoading = false,
        error = result.message
    )
    is PaymentResult.Processing -> copy(
        status = PaymentStatus.Loading(result.message),
        isLoading = true,
        transactionId = result.transactionId
    )
    is PaymentResult.Pending -> copy(
        status = PaymentStatus.Pending(result.paymentUrl ?: ""),
        isLoading = false,
        transactionId = result.transactionId
    )
}
