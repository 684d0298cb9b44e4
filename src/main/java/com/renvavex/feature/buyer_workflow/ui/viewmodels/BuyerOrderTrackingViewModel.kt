/*
 * Drives a buyer's order tracking screen: events sent to onEvent load an order, submit product or
 * deliverer ratings, or confirm delivery by releasing escrow. Every result is written into one
 * shared BuyerOrderTrackingState through updateStateFlow. The rating and confirmation handlers
 * read the order already held in state, so an earlier successful loadOrder is needed, or they drop
 * the rating or skip the refresh. Each successful write ends by calling loadOrder, which reloads
 * the order and settles isLoading and error.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.Rating
import com.renvavex.core.domain.models.RatingTargetType
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.OrderRepository
import com.renvavex.core.repository.RatingRepository
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BuyerOrderTrackingViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val agreementRepository: AgreementRepository,
    private val ratingRepository: RatingRepository
) : BaseViewModel<BuyerOrderTrackingState, BuyerOrderTrackingEvent>(
    initialState = BuyerOrderTrackingState()
) {
    override fun onEvent(event: BuyerOrderTrackingEvent) {
        when (event) {
            is BuyerOrderTrackingEvent.LoadOrder -> loadOrder(event.orderId)
            is BuyerOrderTrackingEvent.RateProduct -> rateProduct(event.orderId, event.rating, event.review)
            is BuyerOrderTrackingEvent.RateDelivery -> rateDelivery(event.orderId, event.rating, event.review)
            is BuyerOrderTrackingEvent.ConfirmDelivery -> confirmDelivery(event.agreementId)
        }
    }

    fun loadOrder(orderId: String) {
        // isLoading is set before launching, so the screen shows loading at once; every branch
        // below clears it.
        updateStateFlow { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                val order = orderRepository.getOrderById(orderId)
                // A null result counts as a missing order rather than an exception, and any order
                // already in state is kept.
                if (order != null) {
                    // error is reset so a message from an earlier failure does not linger after a
                    // successful load.
                    updateStateFlow { it.copy(order = order, isLoading = false, error = null) }
                } else {
                    updateStateFlow { it.copy(isLoading = false, error = "Order not found") }
                }
            } catch (e: Exception) {
                updateStateFlow { it.copy(isLoading = false, error = e.message ?: "Failed to load order") }
            }
        }
    }

    private fun rateProduct(orderId: String, rating: Int, review: String) {
        viewModelScope.launch {
            // The cached order is used instead of fetching by orderId; with no order loaded, the
            // rating is dropped without any error.
            val order = uiState.value.order ?: return@launch

            try {
            // The rating is attributed to the order's userId and targets its productId.
            ratingRepository.createRating(
                Rating(
                    id = UUID.randomUUID().toString(),
                    targetType = RatingTargetType.PRODUCT,
                    targetId = order.productId,
                    userId = order.userId,
                    rating = rating,
                    comment = review,
                    createdAt = Date(System.currentTimeMillis()),
                    updatedAt = Date(System.currentTimeMillis())
                )
            )
            // loadOrder runs in its own coroutine, so its failures are handled there and never
            // reach the catch below.
            loadOrder(orderId)
            } catch (e: Exception) {
                updateStateFlow { it.copy(error = "Failed to submit rating: ${e.message}") }
            }
        }
    }

    private fun rateDelivery(orderId: String, rating: Int, review: String) {
        viewModelScope.launch {
            val order = uiState.value.order ?: return@launch
            // An order with no deliverer cannot get a delivery rating, and the call returns
            // without setting an error.
            val delivererId = order.delivererId ?: return@launch

            try {
            // The DELIVERY rating targets the deliverer's id, not the order or the product.
            ratingRepository.createRating(
                Rating(
                    id = UUID.randomUUID().toString(),
                    targetType = RatingTargetType.DELIVERY,
                    targetId = delivererId,
                    userId = order.userId,
                    rating = rating,
                    comment = review,
                    createdAt = Date(System.currentTimeMillis()),
                    updatedAt = Date(System.currentTimeMillis())
                )
            )
            loadOrder(orderId) // Refresh
            } catch (e: Exception) {
                updateStateFlow { it.copy(error = "Failed to submit rating: ${e.message}") }
            }
        }
    }

    private fun confirmDelivery(agreementId: String) {
        viewModelScope.launch {
            // On success, isLoading is cleared only by the loadOrder refresh below.
            updateStateFlow { it.copy(isLoading = true) }
            try {
                agreementRepository.releaseEscrow(agreementId)
                // Refresh the order this screen holds; the agreement id is not an order id.
                uiState.value.order?.let { loadOrder(it.id) }
            } catch (e: Exception) {
                updateStateFlow { it.copy(isLoading = false, error = "Failed to confirm delivery: ${e.message}") }
            }
        }
    }
}
