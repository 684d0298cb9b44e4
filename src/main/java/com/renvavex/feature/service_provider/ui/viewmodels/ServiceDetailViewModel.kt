/*
 * Holds the screen state for one bookable service and turns user actions into loading, pricing and
 * booking. The UI reads a single state flow, which is changed only through copy updates in this
 * class. loadService fills in the service, and after that the period and quantity setters reprice
 * the shown total. Booking works out its own total from the period and quantity it is given, asks
 * the payment repository to charge it, and writes a pending order only when the payment reports
 * success.
 */
package com.renvavex.feature.service_provider.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.base.models.PaymentType
import com.renvavex.core.domain.models.Order
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.repository.OrderRepository
import com.renvavex.core.repository.PaymentRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.UserRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ServiceDetailViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val paymentRepository: PaymentRepository,
    private val orderRepository: OrderRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Private mutable source of the state; uiState exposes it read-only, so only this class can
     * change it.
     */
    private val _uiState = MutableStateFlow(ServiceDetailState())
    val uiState: StateFlow<ServiceDetailState> = _uiState.asStateFlow()

    /**
     * Single entry point that routes UI events; BookNow carries its own period and quantity
     * instead of using the ones held in state.
     */
    fun onEvent(event: ServiceDetailEvent) {
        when (event) {
            is ServiceDetailEvent.LoadService -> loadService(event.serviceId)
            ServiceDetailEvent.Inquire -> { }
            is ServiceDetailEvent.BookNow -> initiateBooking(event.period, event.quantity)
        }
    }

    fun updatePeriod(period: BookingPeriod) {
        _uiState.update { it.copy(selectedPeriod = period) }
        recalculateTotal()
    }

    fun updateQuantity(newQuantity: Int) {
        // A quantity below one becomes one, so zero or negative input still prices a single unit.
        _uiState.update { it.copy(quantity = newQuantity.coerceAtLeast(1)) }
        recalculateTotal()
    }

    fun updateAgreement(agreed: Boolean) {
        _uiState.update { it.copy(agreedToCommission = agreed) }
    }

    /**
     * Prices are treated as hourly, and the period sets how many hours one unit covers: a month is
     * 30 days and a year 365. For example, price 10 with DAY and quantity 2 gives 10 × 24 × 2 =
     * 480. Nothing is recalculated until a service has loaded, so setters called earlier only
     * store their value.
     */
    private fun recalculateTotal() {
        val service = _uiState.value.service ?: return
        val basePrice = service.price
        val multiplier = when (_uiState.value.selectedPeriod) {
            BookingPeriod.HOUR -> 1
            BookingPeriod.DAY -> 24
            BookingPeriod.MONTH -> 24 * 30
            BookingPeriod.YEAR -> 24 * 365
        }
        // toInt drops any fraction of the product instead of rounding it.
        val total = (basePrice * multiplier * _uiState.value.quantity).toInt()
        _uiState.update { it.copy(totalAmount = total) }
    }

    private fun loadService(serviceId: String) {
        viewModelScope.launch {
            // Clears any earlier error before the fetch, so a retry does not keep showing a stale
            // message.
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                val service = productRepository.getServiceById(serviceId)
                _uiState.update { it.copy(service = service, isLoading = false) }
                // The total is priced as soon as the service is known.
                recalculateTotal()
            } catch (e: Exception) {
                // On failure, any service loaded before stays in state; only the error and the
                // loading flag change.
                _uiState.update { it.copy(error = e.message ?: "Failed to load service", isLoading = false) }
            }
        }
    }

    fun initiateBooking(period: BookingPeriod, quantity: Int) {
        val service = _uiState.value.service ?: return
        val basePrice = service.price
        val multiplier = when (period) {
            BookingPeriod.HOUR -> 1
            BookingPeriod.DAY -> 24
            BookingPeriod.MONTH -> 24 * 30
            BookingPeriod.YEAR -> 24 * 365
        }
        // Uses the same hourly multipliers as recalculateTotal but takes period and quantity from
        // the arguments, so this figure can differ from the totalAmount shown in state.
        val totalHeathCoins = quantity * (basePrice * multiplier)
        // 10% commission, truncated to whole units
        val commissionAmount = (0.1 * totalHeathCoins).toInt()
        // In the 480 example the commission is 48 and the net is 432. The payment is asked for the
        // full 480, while the order records 432.
        val netAmount = totalHeathCoins - commissionAmount
        // Set before the coroutine starts so the UI shows the booking as in progress at once;
        // every later branch sets it back to false.
        _uiState.update { it.copy(isBookingInitiated = true, error = null) }
        viewModelScope.launch {
            val currentUser = try {
                userRepository.getCurrentUser()
            } catch (e: Exception) {
                _uiState.update { it.copy(isBookingInitiated = false, error = e.message) }
                return@launch
            }
            // The transactionId joins the service id with the current time in milliseconds.
            val metadata = mapOf(
                "serviceId" to service.id,
                "period" to period.name,
                "quantity" to quantity.toString(),
                "commission" to commissionAmount.toString(),
                "transactionId" to "booking-${service.id}-${System.currentTimeMillis()}"
            )
            // A missing current user is sent as "unknown_user" instead of stopping the booking.
            val initiateResult = try {
                paymentRepository.initiatePayment(
                    amount = totalHeathCoins,
                    provider = PaymentProvider.TELEBIRR,
                    type = PaymentType.SERVICE_BOOKING,
                    userId = currentUser?.id ?: "unknown_user",
                    metadata = metadata
                )
            } catch (e: Exception) {
                _uiState.update { it.copy(isBookingInitiated = false, error = e.message) }
                return@launch
            }

            // Only Success writes an order. Failure shows the result's own message, while Pending
            // and any other result show fixed texts and write no order.
            when (initiateResult) {
                is PaymentResult.Success -> {
                    // Create booking order
                    val order = Order(
                        id = UUID.randomUUID().toString(),
                        userId = currentUser?.id ?: "unknown_user",
                        productId = service.id,
                        status = "PENDING",
                        quantity = quantity,
                        unit = period.name,
                        price = basePrice,
                        deliveryAddress = null,
                        paymentMethod = "TELEBIRR",
                        totalAmount = netAmount,
                        orderNumber = "ORD-${System.currentTimeMillis()}",
                        sellerId = service.providerId,
                        productName = service.name,
                        sellerName = service.providerName
                    )
                    try {
                        orderRepository.createOrder(order)
                        // A null error together with the cleared flag is the only sign that the
                        // order was written.
                        _uiState.update { it.copy(isBookingInitiated = false, error = null) }
                    } catch (e: Exception) {
                        _uiState.update { it.copy(isBookingInitiated = false, error = e.message) }
                    }
                }
                is PaymentResult.Failure -> {
                    _uiState.update { it.copy(isBookingInitiated = false, error = initiateResult.message) }
                }
                is PaymentResult.Pending -> {
                    // No order is written until the payment is confirmed.
                    _uiState.update { it.copy(isBookingInitiated = false, error = "Waiting for payment confirmation") }
                }
                else -> {
                    _uiState.update { it.copy(isBookingInitiated = false, error = "Unexpected payment result") }
                }
            }
        }
    }
}
