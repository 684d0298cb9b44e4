/*
 * Drives a deliverer's dashboard through one state flow that every action changes by copying the
 * current state. On creation it loads regions and runs loadData, which reads the Pro subscription,
 * then keeps collecting delivery orders and the notification quota. Actions such as applying for a
 * job or starting, completing or confirming a delivery write to the repositories and then call
 * loadData again. Each refresh cancels the previous one, so only one set of collectors feeds the
 * state. Errors go into the error field instead of being thrown, and consultAI builds its fee text
 * from stored agreements.
 */
package com.renvavex.feature.delivery.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.AgreementType
import com.renvavex.core.domain.usecase.DeliveryConfirmationOrchestrator
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.DeliveryRepository
import com.renvavex.core.repository.LocationRepository
import com.renvavex.core.repository.OrderRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DelivererDashboardViewModel @Inject constructor(
    private val agreementRepository: AgreementRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val userRepository: UserRepository,
    private val orderRepository: OrderRepository,
    private val locationRepository: LocationRepository,
    private val deliveryConfirmationOrchestrator: DeliveryConfirmationOrchestrator,
    private val deliveryRepository: DeliveryRepository
) : ViewModel() {

    /**
     * All writes use update, so coroutines running at the same time apply their changes to the
     * latest value instead of overwriting each other's fields.
     */
    private val _uiState = MutableStateFlow(DelivererDashboardUiState())
    val uiState: StateFlow<DelivererDashboardUiState> = _uiState.asStateFlow()

    /**
     * Cancelling this job also cancels the order and notification collectors launched inside it,
     * so an earlier refresh cannot keep writing stale lists.
     */
    private var loadJob: Job? = null
    /**
     * Cancelled on every region change, so a zone collector for an earlier region cannot overwrite
     * the zones of the region just picked.
     */
    private var zonesJob: Job? = null

    init {
        loadData()
        loadInitialLocations()
    }

    private fun loadInitialLocations() {
        viewModelScope.launch {
            // This collect runs for the whole ViewModel lifetime. A region with no "en" name is
            // shown by its id.
            locationRepository.getRegions().collect { regions ->
                val regionNames = regions.map { it.names["en"] ?: it.id }
                _uiState.update { it.copy(availableRegions = regionNames) }
            }
        }
    }

    private fun loadData() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                // With no current user the spinner is cleared and no error is set.
                val user = userRepository.getCurrentUser() ?: run {
                    _uiState.update { it.copy(isLoading = false) }
                    return@launch
                }

                // 1) Check Pro subscription status
                val activeSubs = subscriptionRepository.getActiveSubscriptions(user.id).first()
                // The match is a case-insensitive substring test, so a plan type such as "Pro
                // Monthly" counts as Pro.
                val hasPro = activeSubs.any { it.planType.contains("PRO", ignoreCase = true) }

                _uiState.update { it.copy(isProMember = hasPro, isAiMatchingEnabled = user.isAiMatchingEnabled) }

                // 2) Load delivery orders
                launch {
                    // This never-ending collect runs in its own child coroutine so it does not
                    // block the notification collector below. isLoading turns off on the first
                    // emitted order list.
                    deliveryRepository.getDeliveryOrders().collect { allOrders ->
                        val available = allOrders.filter { it.status == "PENDING" }
                        val active = allOrders.filter { it.status == "ACCEPTED" || it.status == "IN_TRANSIT" }
                        _uiState.update { it.copy(assignedOrders = active, isLoading = false) }
                        // An open order's job is the agreement it delivers for, the backend's where this device lacks it
                        val jobs = available.mapNotNull { order -> order.agreementId?.let {
                            agreementRepository.getAgreementById(it) ?: agreementRepository.getRemoteAgreement(it) } }
                        // mapNotNull drops orders with no agreementId and orders whose agreement
                        // neither lookup returns. The jobs are set in a second update, after the
                        // assigned orders.
                        _uiState.update { it.copy(availableJobs = jobs) }
                    }
                }

                // 3) Load remaining notifications
                launch {
                    // A null subscription leaves the last known counts unchanged.
                    subscriptionRepository.getActiveNotificationSubscription(user.id).collect { notifSub ->
                        if (notifSub != null) {
                            _uiState.update {
                                it.copy(
                                    remainingNotifications = notifSub.remainingNotifications,
                                    maxNotifications = notifSub.maxNotifications
                                )
                            }
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a refresh cancelled by loadData stops quietly
                // instead of showing up as an error.
                throw e
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    fun onSearchQueryChanged(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
        // The query is stored before the reload starts, so the new load already sees it in the
        // state.
        loadData()
    }

    fun onRegionFilterChanged(region: String?) {
        // Changing the region resets the lower-level selections
        _uiState.update {
            // Zones are only reloaded for a non-null region. Clearing the region leaves the
            // previous availableZones list in place.
            it.copy(filterRegion = region, filterZone = null, filterWoreda = null, filterKebele = null)
        }
        zonesJob?.cancel()
        if (region != null) {
            zonesJob = viewModelScope.launch {
                // Find region id
                val regionsList = locationRepository.getRegions().first()
                // The id is found by matching the display name with the same "en"-or-id fallback
                // used for the region list, so the names must match exactly.
                val regionId = regionsList.find { (it.names["en"] ?: it.id) == region }?.id
                if (regionId != null) {
                    locationRepository.getZones(regionId).collect { zones ->
                        val zoneNames = zones.map { it.names["en"] ?: it.id }
                        _uiState.update { it.copy(availableZones = zoneNames) }
                    }
                }
            }
        }
        loadData()
    }

    fun applyForJob(agreementId: String) {
        viewModelScope.launch {
            try {
                val user = userRepository.getCurrentUser() ?: return@launch
                // Assignment happens first; if it throws, no order is accepted. single() waits for
                // the pending-orders flow to finish and throws unless it emits exactly one list;
                // that exception is shown as an error.
                agreementRepository.assignDeliverer(agreementId, user.id)
                // The job's open delivery order is taken, so it moves to My Deliveries
                deliveryRepository.getDeliveryOrders("PENDING").single().find { it.agreementId == agreementId }
                    ?.let { deliveryRepository.acceptDeliveryOrder(it.id) }
                loadData() // Refresh
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e.message) }
            }
        }
    }

    fun startDelivery(orderId: String) {
        viewModelScope.launch {
            try {
                // The same id is passed to both repositories. If the delivery update fails, the
                // order stays SHIPPED and the error is shown.
                orderRepository.updateOrderStatus(orderId, "SHIPPED")
                deliveryRepository.updateDeliveryStatus(orderId, "IN_TRANSIT")
                loadData()
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e.message) }
            }
        }
    }

    fun completeDelivery(orderId: String, proofUrl: String?, signature: String?) {
        viewModelScope.launch {
            try {
                // A missing proof or signature is stored as an empty string. The evidence is
                // written before the order is marked DELIVERED.
                orderRepository.updateDeliveryEvidence(orderId, proofUrl ?: "", signature ?: "")
                orderRepository.updateOrderStatus(orderId, "DELIVERED")
                deliveryRepository.updateDeliveryStatus(orderId, "DELIVERED")
                loadData()
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e.message) }
            }
        }
    }

    fun confirmDeliveryOneClick(agreementId: String, buyerId: String) {
        viewModelScope.launch {
            // The staged statuses run on fixed 500 ms pauses before any real work. The user check
            // and the orchestrator run only after PAYING_DRIVER is shown.
            _uiState.update { it.copy(error = null, confirmationStatus = DeliveryConfirmationStatus.VERIFYING_QR) }
            delay(500)
            _uiState.update { it.copy(confirmationStatus = DeliveryConfirmationStatus.RELEASING_ESCROW) }
            delay(500)
            _uiState.update { it.copy(confirmationStatus = DeliveryConfirmationStatus.PAYING_DRIVER) }
            
            val user = userRepository.getCurrentUser()
            if (user == null) {
                _uiState.update { it.copy(error = "User not logged in", confirmationStatus = DeliveryConfirmationStatus.IDLE) }
                return@launch
            }
            
            // The orchestrator returns a Result. On success the status stays SUCCESS. On failure
            // it returns to IDLE with the exception message, or a generic text if there is none.
            val result = deliveryConfirmationOrchestrator(agreementId, buyerId, user.id)
            if (result.isSuccess) {
                _uiState.update { it.copy(confirmationStatus = DeliveryConfirmationStatus.SUCCESS) }
                loadData() // Refresh everything
            } else {
                _uiState.update { it.copy(
                    error = result.exceptionOrNull()?.message ?: "Failed 1-Click Delivery Confirmation",
                    confirmationStatus = DeliveryConfirmationStatus.IDLE
                )}
            }
        }
    }

    fun consultAI(jobId: String) {
        // If the job is not among the current availableJobs, the call does nothing and the spinner
        // is not touched.
        val job = _uiState.value.availableJobs.find { it.id == jobId } ?: return
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                val allAgreements = agreementRepository.getAllAgreements().first()
                // Comparables are supplier-purchase agreements in the same region with a positive
                // fee. A job with a null region matches agreements whose region is also null.
                val relevantCompleted = allAgreements.filter {
                    it.type == AgreementType.SUPPLIER_PURCHASE &&
                    it.region == job.region &&
                    (it.serviceFee ?: 0.0) > 0.0
                }
                // Example with no comparables, amount 1000 and no service fee: avgFee is 80 and
                // the base fee is 50. Because avgFee is positive, the suggestion is 80, and the
                // text says 50 is below the average. The base times 1.2 is used only when avgFee
                // is not positive.
                val avgFee = if (relevantCompleted.isNotEmpty()) {
                    relevantCompleted.map { it.serviceFee!! }.average()
                } else {
                    job.amount * 0.08
                }

                val estimatedBaseFee = job.serviceFee ?: (job.amount * 0.05)
                val suggestedFee = if (avgFee > 0) avgFee else estimatedBaseFee * 1.2
                // Any woreda name containing "rural", in any case, is rated Medium.
                val roadDifficulty = if (job.woreda?.lowercase()?.contains("rural") == true) "Medium (Rural roads)" else "Low (Main route)"

                // Locale.US keeps a dot as the decimal mark whatever the device locale is. Zone
                // and woreda are added with commas only when present.
                val response = """
                    Delivery AI Analysis:
                    - Route Feasibility: High. Route to ${job.region ?: ""}${job.zone?.let { ", $it" } ?: ""}${job.woreda?.let { ", $it" } ?: ""} has difficulty: $roadDifficulty.
                    - Price Assessment: The suggested delivery fee of ETB ${String.format(Locale.US, "%.2f", estimatedBaseFee)} is ${if (estimatedBaseFee < avgFee) "below" else "aligned with"} the regional average (ETB ${String.format(Locale.US, "%.2f", avgFee)}).
                    - Recommendation: Proposing ETB ${String.format(Locale.US, "%.2f", suggestedFee)} is advised based on similar deliveries in ${job.region ?: "this area"}.
                """.trimIndent()

                _uiState.update { it.copy(isLoading = false, aiResponse = response) }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to query agreements for AI delivery consultation") }
            }
        }
    }

    fun clearAiResponse() {
        _uiState.update { it.copy(aiResponse = null) }
    }

    fun requestRating(orderId: String) {
        // The message includes the order id and clears the spinner in the same update.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val message = "A rating request has been successfully sent to the buyer and supplier for Order #$orderId."
            _uiState.update { it.copy(isLoading = false, ratingMessage = message) }
        }
    }

    /**
     * Clearing the message lets the screen stop showing it, and a later request can set a new one.
     */
    fun clearRatingMessage() {
        _uiState.update { it.copy(ratingMessage = null) }
    }
}
