/*
 * Builds and holds the service provider dashboard state. On creation it loads the current user and
 * a one-time count of subscribed categories. It then starts four child coroutines, each keeping
 * one slice of the shared state in step with a repository flow: the notification subscription,
 * seller orders, seller products and user notifications. Every write goes through _uiState.update,
 * so concurrent collectors each change only their own fields on the latest copy. The two public
 * actions, subscribing to delivery requests and submitting a bid, share the same isLoading and
 * error fields as the load.
 */
package com.renvavex.feature.service_provider.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.DelivererSubscriptionRequest
import com.renvavex.core.domain.models.DeliveryBidPayload
import com.renvavex.core.domain.models.NotificationTariff
import com.renvavex.core.domain.models.SubscriptionFeature
import com.renvavex.core.domain.usecases.SubscriptionGateChecker
import com.renvavex.core.repository.DeliveryRepository
import com.renvavex.core.repository.NotificationRepository
import com.renvavex.core.repository.OrderRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ServiceProviderDashboardViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val subscriptionGateChecker: SubscriptionGateChecker,
    private val deliveryRepository: DeliveryRepository,
    private val productRepository: ProductRepository,
    private val orderRepository: OrderRepository,
    private val notificationRepository: NotificationRepository
) : ViewModel() {

    /**
     * Only this class writes the state; uiState gives observers a read-only view of the same flow.
     */
    private val _uiState = MutableStateFlow(ServiceProviderDashboardUiState())
    val uiState: StateFlow<ServiceProviderDashboardUiState> = _uiState.asStateFlow()

    /**
     * Loading begins as soon as the view model is created, so the screen does not need to start
     * it, and it runs once per instance.
     */
    init {
        loadDashboardData()
    }

    /**
     * isLoading is cleared right after the user and category snapshot, before any child flow
     * emits, so the counts below can arrive after the spinner has gone.
     */
    private fun loadDashboardData() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                val user = userRepository.getCurrentUser()
                // A missing user ends the load before any flow is started, so every count keeps
                // its default value.
                if (user == null) {
                    _uiState.update { it.copy(isLoading = false, error = "User not found") }
                    return@launch
                }

                // first() takes a single snapshot, so subscribedCategoriesCount stays fixed after load
                // even if categories change later.
                val categories = subscriptionRepository.getUserSubscriptionCategories(user.id).first()
                _uiState.update { it.copy(
                    isAiMatchingEnabled = user.isAiMatchingEnabled,
                    subscribedCategoriesCount = categories.size,
                    userName = user.name,
                    isLoading = false
                ) }

                // These child coroutines live in viewModelScope and keep collecting until the view
                // model is cleared. The surrounding try/catch only covers code that runs before
                // each launch returns, which is why every flow has its own catch operator.
                launch {
                    subscriptionRepository.getActiveNotificationSubscription(user.id)
                        .catch { e -> _uiState.update { it.copy(isLoading = false, error = e.message) } }
                        .collect { subscription ->
                        val tariff = subscription?.let { NotificationTariff.fromPlanId(it.planType) }
                        // A null subscription sets remaining, max and tariff to null. Because of
                        // the == true comparison, a null tariff or feature set gives canManageTeam
                        // false rather than null.
                        _uiState.update { it.copy(
                            remainingNotifications = subscription?.remainingNotifications,
                            maxNotifications = subscription?.maxNotifications,
                            currentTariff = tariff,
                            canManageTeam = tariff?.allowedFeatures?.contains(SubscriptionFeature.TEAM_MANAGEMENT) == true
                        ) }
                    }
                }

                // Counts orders whose status is anything but the exact strings CANCELLED or
                // DELIVERED. For statuses PENDING, DELIVERED, SHIPPED and CANCELLED the count is
                // 2.
                launch {
                    orderRepository.getOrdersBySeller(user.id)
                        .catch { e -> _uiState.update { it.copy(isLoading = false, error = e.message) } }
                        .collect { orders ->
                        _uiState.update { it.copy(
                            activeOrdersCount = orders.count { order -> order.status != "CANCELLED" && order.status != "DELIVERED" }
                        ) }
                    }
                }

                // latestServiceId is the id of the product with the greatest updatedAt. An empty
                // list gives null, and on a tie maxByOrNull keeps the first such product in list
                // order.
                launch {
                    productRepository.getProductsBySeller(user.id)
                        .catch { e -> _uiState.update { it.copy(isLoading = false, error = e.message) } }
                        .collect { products ->
                        _uiState.update { it.copy(
                            myServicesCount = products.size,
                            latestServiceId = products.maxByOrNull { product -> product.updatedAt }?.id
                        ) }
                    }
                }

                launch {
                    notificationRepository.getUserNotifications(user.id)
                        .catch { e -> _uiState.update { it.copy(isLoading = false, error = e.message) } }
                        .collect { notifications ->
                        // Convert recent notifications into activities for the dashboard
                        val dateFormat = SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault())
                        // Takes the first five notifications in the order the repository emits
                        // them. createdAt is read as epoch milliseconds by Date, and the device
                        // locale sets month names and the AM/PM marker.
                        val recentActivities = notifications.take(5).map { notif ->
                            ProviderActivityItem(
                                title = notif.title,
                                description = notif.message,
                                time = dateFormat.format(Date(notif.createdAt))
                            )
                        }
                        // The whole list is replaced on each emission, so the dashboard never
                        // shows more than five entries.
                        _uiState.update { it.copy(recentActivities = recentActivities) }
                    }
                }
            } catch (e: Exception) {
                // e.message can be null, so a failure may leave error null.
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    /**
     * vehicleTypes and maxCapacityKg are passed to the request as given, nulls included, with the
     * current user's id placed first.
     */
    fun subscribeToDeliveryRequests(vehicleTypes: List<String>?, maxCapacityKg: Double?) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                val user = userRepository.getCurrentUser()
                if (user == null) {
                    _uiState.update { it.copy(isLoading = false, error = "User not found") }
                    return@launch
                }
                val request = DelivererSubscriptionRequest(
                    user.id,
                    vehicleTypes,
                    maxCapacityKg
                )
                deliveryRepository.subscribeToDeliveryRequests(request)
                // Success only resets isLoading, so an error left by an earlier call stays in the
                // state.
                _uiState.update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e.message, isLoading = false) }
            }
        }
    }

    /**
     * Unlike the subscribe action, this one does not look up the current user. The bid values go
     * to the repository exactly as the caller supplied them.
     */
    fun submitDeliveryBid(requestId: String, bidAmount: Double, estimatedTime: String, message: String?) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                val bid = DeliveryBidPayload(bidAmount, estimatedTime, message)
                deliveryRepository.submitDeliveryBid(requestId, bid)
                _uiState.update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e.message, isLoading = false) }
            }
        }
    }
}
