/*
 * Drives a delivery-posting form: on creation it loads the user's supplier agreements and the
 * region list, then handles UI events that fill in pickup, dropoff, date and notification fields.
 * Location pickers cascade, so each region, zone or woreda choice clears the lists below it,
 * starts a collector for the next level from LocationRepository and appends the chosen name to
 * pickupLocation. All state lives in the DeliveryPostingState held by BaseViewModel and changes
 * only through updateState copies. Submit needs a selected agreement, sends a
 * DeliveryRequestPayload, and ends in success, a payment requirement or an error message.
 */
package com.renvavex.feature.delivery.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.DeliveryRequestPayload
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.DeliveryRepository
import com.renvavex.core.repository.LocationRepository
import com.renvavex.core.utils.UserSession
import javax.inject.Inject
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class DeliveryPostingViewModel @Inject constructor(
    private val agreementRepository: AgreementRepository,
    private val locationRepository: LocationRepository,
    private val deliveryRepository: DeliveryRepository
) : BaseViewModel<DeliveryPostingState, DeliveryPostingEvent>(DeliveryPostingState()) {
    
    /**
     * Both loaders launch their own coroutines in viewModelScope, so they run concurrently and
     * either may fill state first.
     */
    init {
        loadAgreements()
        loadInitialData()
    }
    
    private fun loadInitialData() {
        viewModelScope.launch {
            // Each emission replaces the region list and its labels together. Labels use the
            // English name, or the id when that is missing, and the event handlers match a chosen
            // label back with the same rule.
            locationRepository.getRegions().collect { regions ->
                updateState {
                    copy(
                        availableRegions = regions,
                        availableRegionsStrings = regions.map { it.names["en"] ?: it.id }
                    )
                }
            }
        }
    }
    
    private fun loadZones(regionId: String) {
        viewModelScope.launch {
            // Each call launches a separate collector in viewModelScope, and every emission
            // overwrites the zone list and its labels.
            locationRepository.getZones(regionId).collect { zones ->
                updateState {
                    copy(
                        availableZones = zones,
                        availableZonesStrings = zones.map { it.names["en"] ?: it.id }
                    )
                }
            }
        }
    }
    
    private fun loadWoredas(zoneId: String) {
        viewModelScope.launch {
            locationRepository.getWoredas(zoneId).collect { woredas ->
                updateState {
                    copy(
                        availableWoredas = woredas,
                        availableWoredasStrings = woredas.map { it.names["en"] ?: it.id }
                    )
                }
            }
        }
    }
    
    private fun loadKebeles(woredaId: String) {
        viewModelScope.launch {
            locationRepository.getKebeles(woredaId).collect { kebeles ->
                updateState {
                    copy(
                        availableKebeles = kebeles,
                        availableKebelesStrings = kebeles.map { it.names["en"] ?: it.id }
                    )
                }
            }
        }
    }
    
    private fun loadAgreements() {
        // With no user id the agreements stay at their initial state value and nothing is
        // collected.
        val userId = UserSession.userId ?: return
        viewModelScope.launch {
            agreementRepository.getUserAgreements(userId).collect { agreements ->
                // Only show agreements where user is supplier
                val supplierAgreements = agreements.filter { 
                    it.supplierId == userId
                }
                // Each emission replaces the whole filtered list rather than merging it.
                updateState {
                    copy(agreements = supplierAgreements)
                }
            }
        }
    }
    
    override fun onEvent(event: DeliveryPostingEvent) {
        when (event) {
            is DeliveryPostingEvent.AgreementSelected -> {
                // If the id is not in the loaded list, the agreement is null, so pickup and
                // product details reset to empty strings while selectedAgreementId is still set.
                val agreement = uiState.value.agreements.find { it.id == event.id }
                updateState {
                    copy(
                        selectedAgreementId = event.id,
                        pickupLocation = agreement?.deliveryDetails ?: "",
                        productDetails = agreement?.productDetails ?: ""
                    )
                }
            }
            is DeliveryPostingEvent.DeliveryDateChanged -> updateState { copy(deliveryDate = event.date) }
            is DeliveryPostingEvent.LocationsChanged -> updateState { 
                // This overwrites any pickup text built by the location cascade.
                copy(
                    pickupLocation = event.pickup,
                    dropoffLocation = event.dropoff
                ) 
            }
            is DeliveryPostingEvent.RegionChanged -> {
                val region = uiState.value.availableRegions.find { 
                    (it.names["en"] ?: it.id) == event.region 
                }
                // Choosing a region restarts the pickup text with the region name and clears the
                // zone, woreda and kebele lists. If no region matches, the zone list stays empty and
                // no load starts.
                updateState { 
                    copy(
                        pickupLocation = event.region,
                        availableZones = emptyList(),
                        availableZonesStrings = emptyList(),
                        availableWoredas = emptyList(),
                        availableWoredasStrings = emptyList(),
                        availableKebeles = emptyList(),
                        availableKebelesStrings = emptyList()
                    ) 
                }
                region?.let { loadZones(it.id) }
            }
            is DeliveryPostingEvent.ZoneChanged -> {
                // The match uses the same label rule as loadZones, so an unmatched label leaves
                // zone null and loads no woredas.
                val zone = uiState.value.availableZones.find { 
                    (it.names["en"] ?: it.id) == event.zone 
                }
                updateState { 
                    copy(
                        availableWoredas = emptyList(),
                        availableWoredasStrings = emptyList(),
                        pickupLocation = "${uiState.value.pickupLocation.substringBefore(", ")}, ${event.zone ?: ""}"
                    ) 
                }
                zone?.let { loadWoredas(it.id) }
            }
            is DeliveryPostingEvent.WoredaChanged -> {
                val woreda = uiState.value.availableWoredas.find { 
                    (it.names["en"] ?: it.id) == event.woreda 
                }
                updateState { 
                    copy(
                        availableKebeles = emptyList(),
                        availableKebelesStrings = emptyList(),
                        pickupLocation = "${uiState.value.pickupLocation}, ${event.woreda ?: ""}"
                    ) 
                }
                woreda?.let { loadKebeles(it.id) }
            }
            is DeliveryPostingEvent.KebeleChanged -> updateState { 
                // The kebele is appended the same way, and no further load follows because kebele
                // is the last level.
                copy(
                    pickupLocation = "${uiState.value.pickupLocation}, ${event.kebele ?: ""}"
                ) 
            }
            is DeliveryPostingEvent.NotificationLimitChanged -> updateState { copy(notificationLimit = event.limit) }
            is DeliveryPostingEvent.Submit -> submitPosting()
            is DeliveryPostingEvent.PaymentRedirected -> updateState { 
                // Only the payment flag is cleared, and isSuccess keeps whatever value it had.
                copy(
                    requirePayment = false
                ) 
            }
        }
    }
    
    private fun submitPosting() {
        // This check runs synchronously before any coroutine, so a missing agreement shows an
        // error without toggling loading.
        if (uiState.value.selectedAgreementId == null) {
            updateState { copy(error = "Please select an agreement") }
            return
        }
        
        viewModelScope.launch {
            // Clears any earlier error and marks loading before the snapshot is read.
            updateState { copy(isLoading = true, error = null) }
            try {
                val s = uiState.value
                // Weight is fixed at 0.0, and vehicle type and amount are null. The title reuses
                // productDetails and the body carries the agreement id.
                deliveryRepository.createDeliveryRequest(DeliveryRequestPayload(productType = s.productDetails, pickupLocation = s.pickupLocation,
                    dropoffLocation = s.dropoffLocation, weightKg = 0.0, requiredVehicleType = null, amount = null,
                    title = "Delivery: ${s.productDetails}", body = "Agreement ${s.selectedAgreementId}"))
                // A positive limit routes to a payment step instead of success. For example, a
                // limit of 3 sets requirePayment, while 0 sets isSuccess.
                if (uiState.value.notificationLimit > 0) {
                    updateState {
                        copy(
                            isLoading = false,
                            requirePayment = true
                        )
                    }
                } else {
                    updateState {
                        copy(
                            isLoading = false,
                            isSuccess = true
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception from the request lands here. Because error takes e.message, which
                // can be null, the error text may be empty.
                updateState {
                    copy(
                        isLoading = false,
                        error = e.message
                    )
                }
            }
        }
    }
}
