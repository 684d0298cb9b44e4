/*
 * Drives the notification purchase screen: it keeps one NotificationPurchaseState in a state flow
 * and changes it from coroutines and from UI events. On creation it loads the user's current
 * notification usage. It also loads the product named by the saved "productId" argument to set a
 * category minimum and fetch a count recommendation, falling back to default consultation inputs
 * when there is no product. onEvent adjusts the tariff, quantity and cost, and applies the
 * recommendation. processPayment sends the current state snapshot to the fee use case and maps the
 * result onto loading, error, success or payment URL fields.
 */
package com.renvavex.feature.payment.ui.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.NotificationRecommendation
import com.renvavex.core.domain.models.NotificationTariff
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.domain.models.SubscriptionType
import com.renvavex.core.domain.usecases.RecommendNotificationCountUseCase
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.feature.payment.domain.usecases.ProcessNotificationFeeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for notification purchase screen.
 * Handles tariff selection, AI recommendations and payment processing.
 */
@HiltViewModel
class NotificationPurchaseViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val processNotificationFeeUseCase: ProcessNotificationFeeUseCase,
    private val subscriptionRepository: SubscriptionRepository,
    private val userRepository: UserRepository,
    private val productRepository: ProductRepository,
    private val recommendNotificationCountUseCase: RecommendNotificationCountUseCase? = null
) : ViewModel() {

    /**
     * A missing "productId" argument becomes an empty string, which init treats like the generic
     * purchase markers.
     */
    private val productId: String = savedStateHandle.get<String>("productId") ?: ""
    /**
     * Without a "quantity" argument the screen starts at 20 notifications.
     */
    private val initialQuantity: Int = savedStateHandle.get<Int>("quantity") ?: 20

    /**
     * The starting cost uses the same 5.0 per-notification fallback price as the quantity events,
     * so 20 notifications start at 100.0.
     */
    private val _uiState = MutableStateFlow(
        NotificationPurchaseState(
            productId = productId,
            quantity = initialQuantity,
            totalCost = initialQuantity * 5.0
        )
    )
    val uiState: StateFlow<NotificationPurchaseState> = _uiState.asStateFlow()

    /**
     * Both loads launch separate coroutines in viewModelScope, so their state updates may arrive
     * in either order.
     */
    init {
        loadCurrentUsage()
        // Load product/category details and kick off AI consultation for this product audience
        if (productId.isNotEmpty() && productId != "GENERIC_PURCHASE" && productId != "GENERIC_CART") {
            // Only a real product id goes through the repository; the generic markers go straight
            // to the default consultation.
            loadProductDetails(productId)
        } else {
            // Default consultation when there is no specific product
            runAiBulkConsultation()
        }
    }

    /**
     * Loads product details to set the category's minimum quantity and run the AI consultation for it.
     */
    private fun loadProductDetails(productId: String) {
        viewModelScope.launch {
            try {
                val product = productRepository.getProductById(productId)
                if (product != null) {
                    // The category is lowercased before matching, so "Real Estate" gives 1200 and
                    // "Vehicle" gives 850; any other category, including an empty one, gives 300.
                    val minQty = when (product.category.lowercase()) {
                        "vehicle" -> 850
                        "agriculture" -> 450
                        "real estate" -> 1200
                        else -> 300
                    }
                    // The minimum is only written into state here; nothing in this class clamps
                    // quantity to it.
                    _uiState.update { it.copy(minimumQuantity = minQty) }

                    // Trigger category audience AI purchase recommendation
                    val category = product.category.ifEmpty { "DIV_01_FOOD" }
                    // A zero or negative product price is replaced by 1500.0, so the ±10% price
                    // range below is never empty or negative.
                    val price = if (product.price > 0.0) product.price else 1500.0
                    val loc = product.location.ifEmpty { "Addis Ababa" }
                    runAiBulkConsultation(category, price, loc)
                } else {
                    // Fall back to the default consultation if the product was not found
                    runAiBulkConsultation()
                }
            } catch (e: Exception) {
                // Any failure while loading the product still produces a recommendation, using the
                // default category, price and location.
                runAiBulkConsultation()
            }
        }
    }

    /**
     * Requests an AI recommendation for the notification count and stores it with an explanation message.
     */
    fun runAiBulkConsultation(
        productCategory: String = "DIV_01_FOOD",
        price: Double = 1500.0,
        location: String = "Addis Ababa"
    ) {
        // Each call launches its own coroutine, so repeated requests can overlap, and the last to
        // finish sets the stored recommendation.
        viewModelScope.launch {
            // The analyzing flag is raised before the recommender runs, so the UI can show
            // progress while it waits.
            _uiState.update { it.copy(isAnalyzingBulk = true) }
            // The recommender gets a band of ±10% around the price; for 1500.0 that is 1350.0 to
            // 1650.0. The fixed fallback recommends 100, which lands in the moderate message.
            try {
                // Use the recommender use case, or a fixed recommendation when it is unavailable
                val recommendation = recommendNotificationCountUseCase?.invoke(
                    productCategory = productCategory,
                    priceRange = Pair(price * 0.9, price * 1.1),
                    location = location,
                    isSupplier = false
                ) ?: NotificationRecommendation(
                    recommendedCount = 100,
                    reasoning = "High wholesale buyer activity in $location. A bulk campaign will maximize market liquidity.",
                    expectedROI = 85.0,
                    estimatedResponses = 35,
                    confidence = 0.85,
                    categoryAverage = 100,
                    priceFactorAdjustment = "Competitive bulk market demand"
                )

                // Counts of 150 or more get the high-velocity message, 50 to 149 the mid-tier one,
                // and anything lower the niche one.
                val msg = if (recommendation.recommendedCount >= 150) {
                    "High market velocity detected in $location. A bulk broadcast of ${recommendation.recommendedCount} credits will capture peak commercial buyer demand while saving up to 40% on unit tolls."
                } else if (recommendation.recommendedCount >= 50) {
                    "Moderate market depth. A mid-tier bulk package of ${recommendation.recommendedCount} notifications will optimize buyer conversion without saturation."
                } else {
                    "Targeted niche demand. Standard notification pack of ${recommendation.recommendedCount} credits is sufficient for initial buyer responses."
                }

                // The recommendation, its note and the cleared flag go in one update, so observers
                // never see a note without its recommendation.
                _uiState.update {
                    it.copy(
                        aiRecommendation = recommendation,
                        isAnalyzingBulk = false,
                        bulkAnalysisNote = msg
                    )
                }
            } catch (e: Exception) {
                // On failure only the flag is cleared, and any earlier recommendation and note
                // stay in state.
                _uiState.update { it.copy(isAnalyzingBulk = false) }
            }
        }
    }

    /**
     * Each event changes state synchronously, except ProcessPayment and RequestAiBulkConsultation,
     * which launch coroutines.
     */
    fun onEvent(event: NotificationPurchaseEvent) {
        when (event) {
            is NotificationPurchaseEvent.SelectTariff -> {
                // Choosing a tariff overwrites any hand-adjusted quantity with the tariff's own
                // count and total price.
                _uiState.update {
                    it.copy(
                        selectedTariff = event.tariff,
                        quantity = event.tariff.notificationCount,
                        totalCost = event.tariff.getTotalPrice()
                    )
                }
            }
            is NotificationPurchaseEvent.IncreaseQuantity -> {
                // Cost is recomputed from the new quantity and the tier's per-notification price,
                // or 5.0 with no tariff, so 20 becomes 21 at 105.0.
                val nextQty = _uiState.value.quantity + 1
                val tierPrice = _uiState.value.selectedTariff?.pricePerNotification ?: 5.0
                _uiState.update {
                    it.copy(
                        quantity = nextQty,
                        totalCost = nextQty * tierPrice
                    )
                }
            }
            is NotificationPurchaseEvent.DecreaseQuantity -> {
                // The quantity cannot fall below the selected tariff's count, or 1 with no tariff;
                // at 1 without a tariff, decreasing leaves 1 and cost 5.0.
                val minCountLimit = _uiState.value.selectedTariff?.notificationCount ?: 1
                val nextQty = (_uiState.value.quantity - 1).coerceAtLeast(minCountLimit)
                val tierPrice = _uiState.value.selectedTariff?.pricePerNotification ?: 5.0
                _uiState.update {
                    it.copy(
                        quantity = nextQty,
                        totalCost = nextQty * tierPrice
                    )
                }
            }
            is NotificationPurchaseEvent.SelectPaymentMethod -> {
                // Only the method is stored; it is read when processPayment builds its request.
                _uiState.update { it.copy(paymentMethod = event.method) }
            }
            is NotificationPurchaseEvent.ProcessPayment -> {
                processPayment()
            }
            is NotificationPurchaseEvent.ClearPaymentUrl -> {
                // Clearing the URL lets the UI open a pending payment page once instead of again
                // on every state emission.
                _uiState.update { it.copy(paymentUrl = null) }
            }
            is NotificationPurchaseEvent.RequestAiBulkConsultation -> {
                runAiBulkConsultation()
            }
            is NotificationPurchaseEvent.ApplyAiRecommendation -> {
                val rec = _uiState.value.aiRecommendation
                // With no recommendation yet, this event leaves state unchanged.
                if (rec != null) {
                    // Counts of 300 and up map to PLATINUM, 50 to 299 to SILVER, and anything
                    // below 50 to BRONZE.
                    val matchedTier = when {
                        rec.recommendedCount >= 300 -> NotificationTariff.PLATINUM
                        rec.recommendedCount >= 100 -> NotificationTariff.SILVER
                        rec.recommendedCount >= 50 -> NotificationTariff.SILVER
                        else -> NotificationTariff.BRONZE
                    }
                    // If the recommended count is below the tier's notificationCount, the tier
                    // count is used instead, and cost uses that tier's unit price.
                    val applyQty = rec.recommendedCount.coerceAtLeast(matchedTier.notificationCount)
                    _uiState.update {
                        it.copy(
                            selectedTariff = matchedTier,
                            quantity = applyQty,
                            totalCost = applyQty * matchedTier.pricePerNotification
                        )
                    }
                }
            }
        }
    }

    /**
     * Errors here are swallowed, so a missing user or a failing subscription source leaves the
     * usage fields at their defaults.
     */
    private fun loadCurrentUsage() {
        viewModelScope.launch {
            try {
                // With no signed-in user the coroutine ends quietly.
                val currentUser = userRepository.getCurrentUser() ?: return@launch
                
                // Get user's notification subscriptions
                subscriptionRepository.getActiveSubscriptions(currentUser.id)
                    .catch { /* Handle error silently */ }
                    .collect { subscriptions ->
                        val notificationSubscription = subscriptions.find {
                            // The first subscription of either notification type is used, whether
                            // it is a supplier or a buyer one.
                            it.subscriptionType == SubscriptionType.SUPPLIER_NOTIFICATION ||
                            it.subscriptionType == SubscriptionType.BUYER_NOTIFICATION
                        }
                        
                        // When no notification subscription appears in an emission, the previously
                        // shown usage is kept.
                        if (notificationSubscription != null) {
                            _uiState.update { it.copy(
                                currentNotificationUsage = notificationSubscription.notificationCount,
                                maxNotifications = notificationSubscription.maxNotifications
                            ) }
                        }
                    }
            } catch (e: Exception) {
                // Ignore errors, not critical for payment
            }
        }
    }

    /**
     * The request is built from state at the moment the coroutine runs, so later edits do not
     * change a payment in flight.
     */
    private fun processPayment() {
        viewModelScope.launch {
            // The previous error is cleared up front so a retry starts with a clean message.
            _uiState.update { it.copy(isLoading = true, error = null) }
            
            try {
                val currentUser = userRepository.getCurrentUser()
                // Without a user the use case is never called, and the screen shows "User not
                // found".
                if (currentUser == null) {
                    _uiState.update { it.copy(isLoading = false, error = "User not found") }
                    return@launch
                }

                val result = processNotificationFeeUseCase(
                    userId = currentUser.id,
                    quantity = _uiState.value.quantity,
                    paymentMethod = _uiState.value.paymentMethod,
                    productId = _uiState.value.productId,
                    userType = currentUser.userType,
                    tariff = _uiState.value.selectedTariff
                )

                // Success sets the success flag, Failure shows its message, and Pending hands the
                // payment URL to the UI; any other result type is reported as "Unknown result".
                when (result) {
                    is PaymentResult.Success -> {
                        _uiState.update { it.copy(isLoading = false, isPaymentSuccess = true) }
                    }
                    is PaymentResult.Failure -> {
                        _uiState.update { it.copy(isLoading = false, error = result.message) }
                    }
                    is PaymentResult.Pending -> {
                        _uiState.update { it.copy(isLoading = false, paymentUrl = result.paymentUrl) }
                    }
                    else -> {
                        _uiState.update { it.copy(isLoading = false, error = "Unknown result") }
                    }
                }
            } catch (e: Exception) {
                // An exception with no message is shown as "Payment failed".
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Payment failed") }
            }
        }
    }
}
