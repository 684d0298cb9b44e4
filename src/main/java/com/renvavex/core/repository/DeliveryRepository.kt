/*
 * Declares delivery operations in two groups. The first covers deliverers' vehicles, orders,
 * earnings and route results, where the reads are Flows and status changes are suspend calls. The
 * second is a request-and-bid marketplace of one-shot suspend calls that return plain lists. No
 * method here returns Result.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.DelivererEarnings
import com.renvavex.core.domain.models.DelivererSubscriptionRequest
import com.renvavex.core.domain.models.DeliveryBidItem
import com.renvavex.core.domain.models.DeliveryBidPayload
import com.renvavex.core.domain.models.DeliveryRequestItem
import com.renvavex.core.domain.models.DeliveryRequestPayload
import com.renvavex.core.domain.models.Order
import com.renvavex.core.domain.models.RouteOptimizationResult
import com.renvavex.core.domain.models.Vehicle
import kotlinx.coroutines.flow.Flow

interface DeliveryRepository {
    fun getVehicles(): Flow<List<Vehicle>>
    suspend fun addVehicle(vehicle: Vehicle)
    fun getDeliveryOrders(status: String? = null): Flow<List<Order>>
    suspend fun acceptDeliveryOrder(orderId: String)
    /**
     * The location is an optional pair of two Doubles that defaults to null, so a status change
     * can be sent without a position.
     */
    suspend fun updateDeliveryStatus(orderId: String, status: String, currentLocation: Pair<Double, Double>? = null)
    fun getDelivererEarnings(): Flow<DelivererEarnings?>
    fun getRouteOptimizations(): Flow<RouteOptimizationResult?>

    // Reverse marketplace: delivery requests and bids
    suspend fun getDeliveryRequests(status: String? = null): List<DeliveryRequestItem>
    suspend fun createDeliveryRequest(request: DeliveryRequestPayload)
    suspend fun submitDeliveryBid(requestId: String, bid: DeliveryBidPayload)
    suspend fun getDeliveryBids(requestId: String): List<DeliveryBidItem>
    /**
     * Accepting a bid needs both the request id and a bid id, such as one taken from
     * getDeliveryBids for that request.
     */
    suspend fun acceptDeliveryBid(requestId: String, bidId: String)
    suspend fun subscribeToDeliveryRequests(request: DelivererSubscriptionRequest)
}
