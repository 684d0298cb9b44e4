/*
 * Drives the notification screen: each NotificationEvent is routed to a use case or repository
 * call, and the result is folded into NotificationState through updateStateFlow. Loading collects
 * a notification flow. Every emitted list is stored, rescreened by the bulk analysis with the
 * selected criterion, and followed by an unread-count query. Refresh, delete and sort changes all
 * end in that same screening. currentUserId is set only by setCurrentUser and is read by mark-all,
 * refresh, AI ranking, checkout and the unread count after marking, so it must be set before those
 * run. Checkout steps through timed status reducers, then hands a one-unit order to the
 * transaction orchestrator and maps the payment result to a reducer.
 */
package com.renvavex.feature.notification.ui

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.domain.models.Notification
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.domain.usecase.SeamlessTransactionOrchestrator
import com.renvavex.core.repository.NotificationPurchaseRepository
import com.renvavex.feature.ai_matching.domain.usecases.RunSupplierMatchingUseCase
import com.renvavex.feature.notification.domain.models.NotificationSortCriterion
import com.renvavex.feature.notification.domain.usecases.AnalyzeBulkyNotificationsUseCase
import com.renvavex.feature.notification.domain.usecases.GetUnreadCountUseCase
import com.renvavex.feature.notification.domain.usecases.GetUnreadNotificationsUseCase
import com.renvavex.feature.notification.domain.usecases.GetUserNotificationsUseCase
import com.renvavex.feature.notification.domain.usecases.MarkAllNotificationsAsReadUseCase
import com.renvavex.feature.notification.domain.usecases.MarkNotificationAsReadUseCase
import com.renvavex.feature.notification.domain.usecases.SyncNotificationsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationViewModel @Inject constructor(
    private val getUserNotificationsUseCase: GetUserNotificationsUseCase,
    private val getUnreadNotificationsUseCase: GetUnreadNotificationsUseCase,
    private val markNotificationAsReadUseCase: MarkNotificationAsReadUseCase,
    private val markAllNotificationsAsReadUseCase: MarkAllNotificationsAsReadUseCase,
    private val getUnreadCountUseCase: GetUnreadCountUseCase,
    private val syncNotificationsUseCase: SyncNotificationsUseCase,
    private val runSupplierMatchingUseCase: RunSupplierMatchingUseCase,
    private val notificationPurchaseRepository: NotificationPurchaseRepository,
    private val seamlessTransactionOrchestrator: SeamlessTransactionOrchestrator,
    private val analyzeBulkyNotificationsUseCase: AnalyzeBulkyNotificationsUseCase
) : BaseViewModel<NotificationState, NotificationEvent>(NotificationState()) {

    /**
     * Stays empty until setCurrentUser runs. LoadNotifications carries its own userId and does not
     * change this field.
     */
    private var currentUserId: String = ""

    /**
     * Holds the one active collection, so a new load cancels the previous flow before it can write
     * stale lists into state.
     */
    private var loadNotificationsJob: Job? = null

    fun setCurrentUser(userId: String) {
        currentUserId = userId
    }

    override fun onEvent(event: NotificationEvent) {
        when (event) {
            is NotificationEvent.LoadNotifications -> loadNotifications(event.userId)
            is NotificationEvent.MarkAsRead -> markAsRead(event.notificationId)
            is NotificationEvent.MarkAllAsRead -> markAllAsRead()
            is NotificationEvent.LoadNotificationDetail -> loadNotificationDetail(event.notificationId)
            is NotificationEvent.Refresh -> refreshNotifications()
            is NotificationEvent.DeleteNotification -> deleteNotification(event.notificationId)
            
            // Hook 1: Run AI Ranking Engine workflow
            is NotificationEvent.RunAiRanking -> {
                runAiRanking(event.productId)
            }
            
            // Hook 2: Start Seamless Agreement and Checkout 1-click
            is NotificationEvent.StartSeamlessCheckout -> {
                startSeamlessCheckout(event.notificationId, event.supplierId)
            }

            // Sorting and AI Bulk Screening Analysis Hooks
            is NotificationEvent.SetSortCriterion -> {
                // The criterion is stored before screening because later reloads read
                // selectedCriterion from state rather than from the event.
                updateStateFlow { it.copy(selectedCriterion = event.criterion) }
                runBulkAnalysis(uiState.value.notifications, event.criterion)
            }
            NotificationEvent.ToggleAiConsultationView -> {
                updateStateFlow(ToggleAiConsultationUpdate)
            }
            is NotificationEvent.RunBulkNotificationAiAnalysis -> {
                runBulkAnalysis(uiState.value.notifications, event.criterion)
            }
        }
    }

    /**
     * The default is read at call time, so it follows the latest setCurrentUser value.
     */
    fun loadNotifications(userId: String = currentUserId) {
        loadNotificationsJob?.cancel()
        loadNotificationsJob = viewModelScope.launch {
            getUserNotificationsUseCase(userId)
                .onStart {
                    // Runs each time the flow is relaunched, so an error left by an earlier load
                    // is cleared as loading starts.
                    updateStateFlow { it.copy(isLoading = true, error = null) }
                }
                .catch { error ->
                    updateStateFlow { it.copy(isLoading = false, error = error.message ?: "Failed to load notifications") }
                }
                .collect { notifications ->
                    updateStateFlow { it.copy(notifications = notifications, isLoading = false) }
                    // Every emission is rescreened, so the deals and the summary always match the
                    // newest list.
                    runBulkAnalysis(notifications, uiState.value.selectedCriterion)
                    // This suspends inside the collector, so the next emitted list is handled only
                    // after the count query returns or fails.
                    loadUnreadCount(userId)
                }
        }
    }

    /**
     * Screens a list with the analysis use case and stores the sorted deals together with a
     * one-line summary. An empty input clears the deals without calling the use case. Otherwise
     * the first sorted deal is the recommendation. For example, with 12 notifications and a top
     * deal of 18.7% and 2350.9 profit, toInt truncates the values and the summary reads "~18%
     * estimated margin (2350 ETB profit)".
     */
    internal fun runBulkAnalysis(
        notifications: List<Notification>,
        criterion: NotificationSortCriterion
    ) {
        if (notifications.isEmpty()) {
            updateStateFlow { it.copy(topAnalyzedDeals = emptyList(), aiConsultationSummary = "Scanning live markets. No current active bulk broadcasts found.") }
            return
        }
        val sortedDeals = analyzeBulkyNotificationsUseCase(notifications, criterion)
        // The use case may return no deals even for a non-empty input, which selects the no-match
        // summary.
        val topTrade = sortedDeals.firstOrNull()
        val advice = if (topTrade != null) {
            "AI screened ${notifications.size} received notifications: Top recommendation (${topTrade.commodityName}) yields ~${topTrade.profitPercentage.toInt()}% estimated margin (${topTrade.estimatedProfitMargin.toInt()} ETB profit) from ${topTrade.location}."
        } else {
            "AI screened ${notifications.size} notifications. No high-margin trade matches detected."
        }
        updateStateFlow {
            it.copy(
                topAnalyzedDeals = sortedDeals,
                aiConsultationSummary = advice
            )
        }
    }

    /**
     * The local list is changed only after the use case returns. If it throws, the list stays as
     * it was and only the error is set.
     */
    fun markAsRead(notificationId: String) {
        viewModelScope.launch {
            try {
                markNotificationAsReadUseCase(notificationId)
                updateStateFlow { state ->
                    val updatedNotifications = state.notifications.map { notification ->
                        if (notification.id == notificationId) {
                            // updatedAt is stamped from the device clock locally, not taken from
                            // the use case.
                            notification.copy(isRead = true, updatedAt = System.currentTimeMillis())
                        } else {
                            notification
                        }
                    }
                    state.copy(notifications = updatedNotifications)
                }
                // The count is queried again rather than decremented, so it reflects the backing
                // source.
                loadUnreadCount(currentUserId)
            } catch (e: Exception) {
                updateStateFlow { it.copy(error = e.message ?: "Failed to mark notification as read") }
            }
        }
    }

    /**
     * On success, unreadCount is set to 0 directly instead of being queried.
     */
    fun markAllAsRead() {
        viewModelScope.launch {
            try {
                markAllNotificationsAsReadUseCase(currentUserId)
                updateStateFlow { state ->
                    val updatedNotifications = state.notifications.map { notification ->
                        if (!notification.isRead) {
                            notification.copy(isRead = true, updatedAt = System.currentTimeMillis())
                        } else {
                            notification
                        }
                    }
                    state.copy(
                        notifications = updatedNotifications,
                        unreadCount = 0
                    )
                }
            } catch (e: Exception) {
                updateStateFlow { it.copy(error = e.message ?: "Failed to mark all notifications as read") }
            }
        }
    }

    /**
     * Failures are swallowed, so unreadCount keeps its previous value and no error reaches the UI.
     * The call runs inside the caller's coroutine.
     */
    internal suspend fun loadUnreadCount(userId: String) {
        try {
            val count = getUnreadCountUseCase(userId)
            updateStateFlow { it.copy(unreadCount = count) }
        } catch (e: Exception) {
            // Silently fail for unread count
        }
    }

    /**
     * loadNotifications launches its own job and returns at once, so the finally block clears
     * isRefreshing before the reloaded list arrives. Loading is then tracked by isLoading.
     */
    fun refreshNotifications() {
        viewModelScope.launch {
            updateStateFlow { it.copy(isRefreshing = true, error = null) }
            try {
                // A sync failure still falls through to a reload of whatever is already stored.
                syncNotificationsUseCase(currentUserId)
                loadNotifications(currentUserId)
            } catch (e: Exception) {
                // Still reload notifications when sync fails
                loadNotifications(currentUserId)
            } finally {
                updateStateFlow { it.copy(isRefreshing = false) }
            }
        }
    }

    /**
     * Only the in-memory list is filtered, and the screening is rerun on the remainder. No use
     * case is called for the removal.
     */
    fun deleteNotification(notificationId: String) {
        viewModelScope.launch {
            updateStateFlow { state ->
                val updatedNotifications = state.notifications.filter { it.id != notificationId }
                state.copy(notifications = updatedNotifications)
            }
            // Re-run tradeoff analysis on remaining
            runBulkAnalysis(uiState.value.notifications, uiState.value.selectedCriterion)
        }
    }

    fun loadNotificationDetail(notificationId: String) {
        // Only notifications that are already loaded can be found. An unknown id sets
        // currentNotification to null, and the else branch below clears the purchase.
        val notification = uiState.value.notifications.find { it.id == notificationId }
        
        updateStateFlow {
            it.copy(
                currentNotification = notification
            )
        }

        if (notification?.notificationPurchaseId != null) {
            viewModelScope.launch {
                // The purchase arrives after currentNotification is already set, so the detail
                // state briefly holds the notification without its purchase.
                val purchase = notificationPurchaseRepository.getPurchaseById(notification.notificationPurchaseId!!)
                updateStateFlow { it.copy(notificationPurchase = purchase) }
            }
        } else {
            updateStateFlow { it.copy(notificationPurchase = null) }
        }

        // Opening an unread notification marks it read through the same path as MarkAsRead.
        if (notification != null && !notification.isRead) {
            markAsRead(notificationId)
        }
    }

    // AI ranking run flow
    private fun runAiRanking(productId: String) {
        // Ranking runs for the current user and the product. The start reducer is applied before
        // the call, and exactly one of the finish or error reducers is applied after it.
        viewModelScope.launch {
            updateStateFlow(RunAiRankingStartReducer)
            val result = runSupplierMatchingUseCase(currentUserId, productId)
            if (result.isSuccess) {
                updateStateFlow(RunAiRankingFinishReducer)
            } else {
                val error = result.exceptionOrNull()
                // A failed Result without an exception still reaches the error reducer, carrying a
                // generic exception.
                updateStateFlow(RunAiRankingErrorReducer(error ?: Exception("AI ranking failed")))
            }
        }
    }

    // Hook 2: Seamless agreement and checkout flow paid through Telebirr
    fun startSeamlessCheckout(notificationId: String, supplierId: String) {
        // The notification's message is used as the product description. When the id is not
        // loaded, a fixed label is used instead.
        val notification = uiState.value.notifications.find { it.id == notificationId }
        val commodityName = notification?.message ?: "Agreement for matched product"
        // The deal's quoted price when the screening found one for this notification.
        val price = uiState.value.topAnalyzedDeals.find { it.notification.id == notificationId }
            ?.quotedPrice ?: 5000.0
        
        // Two 500 ms pauses step the status through drafting and signing, so PENDING_PAYMENT is
        // shown about one second before the orchestrator call.
        viewModelScope.launch {
            updateStateFlow(DraftingAgreementReducer)
            // Short pause before showing the supplier as accepted
            delay(500)
            updateStateFlow(SigningReducer)
            // Short pause before awaiting payment
            delay(500)
            updateStateFlow { it.copy(checkoutStatus = CheckoutStatus.PENDING_PAYMENT) }

            // One unit at the deal's price; the commission is 2% of it.
            val result = seamlessTransactionOrchestrator(
                buyerId = currentUserId,
                supplierId = supplierId,
                productDetails = commodityName,
                quantity = 1,
                unit = "Unit",
                amount = price,
                terms = "Standard seamless delivery terms. Buyer agrees to pay upon receipt.",
                deliveryDetails = "Fastest available logistics provider matching the AI criteria.",
                telebirrHoldAmount = price,
                serviceFee = price * 0.02,
                paymentProvider = PaymentProvider.TELEBIRR
            )

            if (result.isSuccess) {
                // Each PaymentResult subtype maps to its own reducer. A null or any other result
                // leaves the status at PENDING_PAYMENT.
                when (val paymentResult = result.getOrNull()) {
                    is PaymentResult.Pending -> {
                        updateStateFlow(PendingPaymentReducer(paymentResult))
                    }
                    is PaymentResult.Processing -> {
                        updateStateFlow(ProcessingPaymentReducer)
                    }
                    is PaymentResult.Success -> {
                        updateStateFlow(PaymentFinalizedReducer)
                    }
                    is PaymentResult.Failure -> {
                        updateStateFlow(PaymentFailedReducer(paymentResult))
                    }

                    else -> {}
                }
            }
            // A Result is either a success or a failure, so this reducer runs only when the branch
            // above did not.
            result.exceptionOrNull()?.let { error ->
                updateStateFlow(CheckoutErrorReducer(error))
            }
        }
    }
}
