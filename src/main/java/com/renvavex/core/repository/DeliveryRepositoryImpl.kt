/*
 * Adapts the delivery calls of ApiService to the DeliveryRepository contract. The readers for
 * orders, vehicles, route optimization and earnings wrap one call in a cold Flow that emits a
 * single value. A failed response, a null body or a thrown exception becomes an empty or zeroed
 * default. The request and bid methods copy domain payloads into the network models of the same
 * name. They throw an Exception with the response message when the server does not report success.
 * The methods share only the injected apiService.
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
import com.renvavex.core.network.api.ApiService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * One instance serves every injection point, and its only field is apiService.
 */
@Singleton
class DeliveryRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) : DeliveryRepository {

    /**
     * The flow is cold, so each collection sends a new request. An empty list here can mean either
     * no orders or a failed call, and collectors cannot tell these apart.
     */
    override fun getDeliveryOrders(status: String?): Flow<List<Order>> = flow {
        val orders: List<Order> = try {
            val response = apiService.getDeliveryOrders(status)
            if (response.isSuccessful) {
                response.body() ?: emptyList()
            } else emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        // Emitting outside the try keeps exceptions thrown by the downstream collector from being
        // caught and turned into an empty list.
        emit(orders)
    }

    /**
     * Exceptions from the call reach the caller, and the response is not inspected.
     */
    override suspend fun acceptDeliveryOrder(orderId: String) {
        apiService.acceptDeliveryOrder(orderId)
    }

    /**
     * The Pair is read as latitude then longitude. Pair(12.5, 77.5) sends {"status": status,
     * "currentLocation": {"lat": 12.5, "lng": 77.5}}, and null leaves out the currentLocation key.
     */
    override suspend fun updateDeliveryStatus(orderId: String, status: String, currentLocation: Pair<Double, Double>?) {
        val body = mutableMapOf<String, Any>("status" to status)
        currentLocation?.let { (lat, lng) ->
            body["currentLocation"] = mapOf("lat" to lat, "lng" to lng)
        }
        apiService.updateDeliveryStatus(orderId, body)
    }

    /**
     * Uses the same single-emission, fall-back-to-empty pattern as getDeliveryOrders.
     */
    override fun getVehicles(): Flow<List<Vehicle>> = flow {
        val vehicles: List<Vehicle> = try {
            val response = apiService.getVehicles()
            if (response.isSuccessful) {
                response.body() ?: emptyList()
            } else emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        emit(vehicles)
    }

    override suspend fun addVehicle(vehicle: Vehicle) {
        apiService.addVehicle(vehicle)
    }

    /**
     * Emits one RouteOptimizationResult. Any failure yields an empty route with the text values "0
     * mins" and "0 km" instead of an error.
     */
    override fun getRouteOptimizations(): Flow<RouteOptimizationResult> = flow {
        val result: RouteOptimizationResult = try {
            val response = apiService.getRouteOptimizations()
            // The body is checked for null before the non-null assertion, so the assertion cannot
            // throw here.
            if (response.isSuccessful && response.body() != null) {
                response.body()!!
            } else {
                RouteOptimizationResult(optimizedRoute = emptyList(), estimatedTotalTime = "0 mins", estimatedTotalDistance = "0 km")
            }
        } catch (e: Exception) {
            RouteOptimizationResult(optimizedRoute = emptyList(), estimatedTotalTime = "0 mins", estimatedTotalDistance = "0 km")
        }
        emit(result)
    }

    /**
     * On failure it emits zero earnings, zero deliveries and an empty history. A collector
     * therefore sees the same value as for a deliverer who has not earned anything yet.
     */
    override fun getDelivererEarnings(): Flow<DelivererEarnings> = flow {
        val earnings: DelivererEarnings = try {
            val response = apiService.getDelivererEarnings()
            if (response.isSuccessful && response.body() != null) {
                response.body()!!
            } else {
                DelivererEarnings(totalEarnings = 0.0, deliveriesCount = 0, history = emptyList())
            }
        } catch (e: Exception) {
            DelivererEarnings(totalEarnings = 0.0, deliveriesCount = 0, history = emptyList())
        }
        emit(earnings)
    }

    override suspend fun subscribeToDeliveryRequests(request: DelivererSubscriptionRequest) {
        // The network type is fully qualified because its simple name clashes with the imported
        // domain DelivererSubscriptionRequest.
        val networkRequest = com.renvavex.core.network.models.DelivererSubscriptionRequest(
            userId = request.userId,
            vehicleTypes = request.vehicleTypes,
            maxCapacityKg = request.maxCapacityKg
        )
        val response = apiService.subscribeToDeliveryRequests(networkRequest)
        if (!response.isSuccessful) {
            throw Exception("Failed to subscribe: ${response.message()}")
        }
    }

    /**
     * Every domain field is copied one-to-one into the network payload before sending.
     */
    override suspend fun createDeliveryRequest(request: DeliveryRequestPayload) {
        val networkReq = com.renvavex.core.network.models.DeliveryRequestPayload(
            productType = request.productType,
            pickupLocation = request.pickupLocation,
            dropoffLocation = request.dropoffLocation,
            weightKg = request.weightKg,
            requiredVehicleType = request.requiredVehicleType,
            amount = request.amount,
            title = request.title,
            body = request.body
        )
        val response = apiService.createDeliveryRequest(networkReq)
        if (!response.isSuccessful) {
            throw Exception("Failed to create request: ${response.message()}")
        }
    }

    /**
     * requestId travels separately from the body, which carries only the amount, time and message.
     */
    override suspend fun submitDeliveryBid(requestId: String, bid: DeliveryBidPayload) {
        val networkBid = com.renvavex.core.network.models.DeliveryBidPayload(
            bidAmount = bid.bidAmount,
            estimatedTime = bid.estimatedTime,
            message = bid.message
        )
        val response = apiService.submitDeliveryBid(requestId, networkBid)
        if (!response.isSuccessful) {
            throw Exception("Failed to submit bid: ${response.message()}")
        }
    }

    /**
     * Unlike the Flow readers, this throws on a non-success response. A successful response with a
     * null body returns an empty list, and each network item becomes a DeliveryRequestItem field
     * for field.
     */
    override suspend fun getDeliveryRequests(status: String?): List<DeliveryRequestItem> {
        val response = apiService.getDeliveryRequests(status)
        if (response.isSuccessful) {
            return response.body()?.map {
                DeliveryRequestItem(
                    id = it.id,
                    supplierId = it.supplierId,
                    productType = it.productType,
                    pickupLocation = it.pickupLocation,
                    dropoffLocation = it.dropoffLocation,
                    weightKg = it.weightKg,
                    requiredVehicleType = it.requiredVehicleType,
                    amount = it.amount,
                    status = it.status,
                    assignedDelivererId = it.assignedDelivererId,
                    agreedAmount = it.agreedAmount,
                    estimatedTime = it.estimatedTime
                )
            } ?: emptyList()
        } else {
            throw Exception("Failed to fetch requests: ${response.message()}")
        }
    }

    /**
     * Follows the getDeliveryRequests rules: it throws on non-success, returns an empty list for a
     * null body and maps each bid field for field.
     */
    override suspend fun getDeliveryBids(requestId: String): List<DeliveryBidItem> {
        val response = apiService.getDeliveryBids(requestId)
        if (response.isSuccessful) {
            return response.body()?.map {
                DeliveryBidItem(
                    id = it.id,
                    delivererId = it.delivererId,
                    bidAmount = it.bidAmount,
                    estimatedTime = it.estimatedTime,
                    message = it.message,
                    status = it.status
                )
            } ?: emptyList()
        } else {
            throw Exception("Failed to fetch bids: ${response.message()}")
        }
    }

    /**
     * Only the status of the response is checked, and any body is ignored.
     */
    override suspend fun acceptDeliveryBid(requestId: String, bidId: String) {
        val response = apiService.acceptDeliveryBid(requestId, bidId)
        if (!response.isSuccessful) {
            throw Exception("Failed to accept bid: ${response.message()}")
        }
    }
}
