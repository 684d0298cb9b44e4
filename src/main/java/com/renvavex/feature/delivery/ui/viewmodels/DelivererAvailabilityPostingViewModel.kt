/*
 * Backs a form where a deliverer posts availability: it holds origin, destination, date, capacity
 * and an alert count in one state object, and drives a four-level location picker. Regions load
 * once when the view model is created. Choosing a region, zone or woreda clears every lower level
 * and fetches that level's children, so the lists follow the latest choice. The chosen names are
 * joined into the origin text, and submitting checks that text and the alert count before asking
 * the screen to take payment.
 */
package com.renvavex.feature.delivery.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.repository.LocationRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class DelivererAvailabilityPostingViewModel @Inject constructor(
    private val locationRepository: LocationRepository
) : BaseViewModel<DelivererAvailabilityPostingState, DelivererAvailabilityEvent>(DelivererAvailabilityPostingState()) {
    /**
     * Each running collection of a child list is kept so that a new parent choice can cancel it;
     * otherwise an older flow could keep emitting and write its list over the one for the new
     * choice.
     */
    private var zonesJob: Job? = null
    private var woredasJob: Job? = null
    private var kebelesJob: Job? = null
    init {
        loadInitialData()
    }

    private fun loadInitialData() {
        viewModelScope.launch {
            // Collects for as long as the flow emits, replacing the region objects and their
            // display labels together, because selection events look objects up by those labels.
            locationRepository.getRegions().collect { regions ->
                updateStateFlow {
                    // use the English name and fall back to the id when there is none.
                    it.copy(
                        availableRegions = regions,
                        availableRegionsStrings = regions.map { region -> region.names["en"] ?: region.id }
                    )
                }
            }
        }
    }

    private fun loadZones(regionId: String) {
        // A new region makes the zone, woreda and kebele flows all stale, so all three are
        // cancelled before the zone flow starts.
        zonesJob?.cancel()
        woredasJob?.cancel()
        kebelesJob?.cancel()
        zonesJob = viewModelScope.launch {
            locationRepository.getZones(regionId).collect { zones ->
                updateStateFlow {
                    it.copy(
                        availableZones = zones,
                        availableZonesStrings = zones.map { zone -> zone.names["en"] ?: zone.id }
                    )
                }
            }
        }
    }

    private fun loadWoredas(zoneId: String) {
        // Only the woreda and kebele flows depend on the zone; the region and zone flows keep
        // running.
        woredasJob?.cancel()
        kebelesJob?.cancel()
        woredasJob = viewModelScope.launch {
            locationRepository.getWoredas(zoneId).collect { woredas ->
                updateStateFlow {
                    it.copy(
                        availableWoredas = woredas,
                        availableWoredasStrings = woredas.map { woreda -> woreda.names["en"] ?: woreda.id }
                    )
                }
            }
        }
    }

    private fun loadKebeles(woredaId: String) {
        // Kebeles are the bottom level, so only their own earlier flow is cancelled.
        kebelesJob?.cancel()
        kebelesJob = viewModelScope.launch {
            locationRepository.getKebeles(woredaId).collect { kebeles ->
                updateStateFlow {
                    it.copy(
                        availableKebeles = kebeles,
                        availableKebelesStrings = kebeles.map { kebele -> kebele.names["en"] ?: kebele.id }
                    )
                }
            }
        }
    }

    /**
     * Plain field events copy one value into state; location events also reset the lower levels
     * and start loads; event types not listed here are ignored.
     */
    override fun onEvent(event: DelivererAvailabilityEvent) {
        when (event) {
            is DelivererAvailabilityEvent.OriginChanged -> updateStateFlow { it.copy(origin = event.origin) }
            is DelivererAvailabilityEvent.DestinationChanged -> updateStateFlow { it.copy(destination = event.dest) }
            is DelivererAvailabilityEvent.DateChanged -> updateStateFlow { it.copy(availableDate = event.date) }
            is DelivererAvailabilityEvent.CapacityChanged -> updateStateFlow { it.copy(capacity = event.capacity) }

            is DelivererAvailabilityEvent.RegionChanged -> {
                // The event carries a display label, not an id, so the region is found by building
                // labels the same way as in loading; with duplicate labels the first match wins,
                // and an unmatched label gives null.
                val region = uiState.value.availableRegions.find { (it.names["en"] ?: it.id) == event.region }
                // Origin restarts as the region name alone, and every lower selection and list is
                // emptied so nothing from the old region stays visible.
                updateStateFlow {
                    it.copy(
                        origin = event.region,
                        selectedRegion = event.region,
                        selectedZone = "",
                        selectedWoreda = "",
                        selectedKebele = "",
                        availableZones = emptyList(),
                        availableWoredas = emptyList(),
                        availableKebeles = emptyList(),
                        availableZonesStrings = emptyList(),
                        availableWoredasStrings = emptyList(),
                        availableKebelesStrings = emptyList()
                    )
                }
                // Zones are fetched only when the label matched a loaded region; otherwise the
                // lower lists stay empty.
                region?.let { loadZones(region.id) }
            }

            is DelivererAvailabilityEvent.ZoneChanged -> {
                val zone = uiState.value.availableZones.find { (it.names["en"] ?: it.id) == event.zone }
                // The region part is read from the current state, which the RegionChanged branch
                // set earlier.
                updateStateFlow {
                    // plus zone "B" gives "A, B". A null or blank zone leaves just the region.
                    it.copy(
                        origin = listOfNotNull(
                            uiState.value.selectedRegion.takeIf { region -> region.isNotBlank() },
                            event.zone?.takeIf { selected -> selected.isNotBlank() }
                        ).joinToString(", "),
                        selectedZone = event.zone ?: "",
                        selectedWoreda = "",
                        selectedKebele = "",
                        availableWoredas = emptyList(),
                        availableKebeles = emptyList(),
                        availableWoredasStrings = emptyList(),
                        availableKebelesStrings = emptyList()
                    )
                }
                zone?.let { loadWoredas(zone.id) }
            }

            is DelivererAvailabilityEvent.WoredaChanged -> {
                val woreda = uiState.value.availableWoredas.find { (it.names["en"] ?: it.id) == event.woreda }
                // Example: region A, zone B and woreda C give origin "A, B, C"; a null or blank
                // woreda drops out and leaves "A, B". The zone selection is kept and only the
                // kebele is cleared.
                updateStateFlow {
                    it.copy(
                        origin = listOfNotNull(
                            uiState.value.selectedRegion.takeIf { region -> region.isNotBlank() },
                            uiState.value.selectedZone.takeIf { zone -> zone.isNotBlank() },
                            event.woreda?.takeIf { selected -> selected.isNotBlank() }
                        ).joinToString(", "),
                        selectedWoreda = event.woreda ?: "",
                        selectedKebele = "",
                        availableKebeles = emptyList(),
                        availableKebelesStrings = emptyList()
                    )
                }
                woreda?.let { loadKebeles(woreda.id) }
            }

            is DelivererAvailabilityEvent.KebeleChanged -> {
                // No lookup or load follows, since kebele is the last level; the origin gains the
                // kebele as a fourth part.
                updateStateFlow {
                    it.copy(
                        origin = listOfNotNull(
                            uiState.value.selectedRegion.takeIf { region -> region.isNotBlank() },
                            uiState.value.selectedZone.takeIf { zone -> zone.isNotBlank() },
                            uiState.value.selectedWoreda.takeIf { woreda -> woreda.isNotBlank() },
                            event.kebele?.takeIf { selected -> selected.isNotBlank() }
                        ).joinToString(", "),
                        selectedKebele = event.kebele ?: ""
                    )
                }
            }
            is DelivererAvailabilityEvent.NotificationLimitChanged ->
                updateStateFlow { it.copy(notificationLimit = event.limit) }

            is DelivererAvailabilityEvent.Submit -> {
                submitPosting()
            }

            is DelivererAvailabilityEvent.PaymentRedirected ->
                updateStateFlow { it.copy(requirePayment = false) }

            else -> {}
        }
    }

    private fun submitPosting() {
        val s = uiState.value
        // Both texts must be non-blank, so whitespace alone counts as missing; on failure an error
        // is set and no coroutine is launched.
        if (s.origin.isBlank() || s.destination.isBlank()) {
            updateStateFlow { it.copy(error = "Please provide origin and destination") }
            return
        }

        viewModelScope.launch {
            // isLoading is set here and cleared again in every branch below, including the catch.
            updateStateFlow { it.copy(isLoading = true) }
            try {
                // A limit of zero or below is rejected with an error; for example, a limit of 3
                // sets requirePayment, which stays set until a PaymentRedirected event clears it.
                if (uiState.value.notificationLimit > 0) {
                    updateStateFlow { it.copy(isLoading = false, requirePayment = true) }
                } else {
                    updateStateFlow { it.copy(isLoading = false, error = "Set how many deliverers to alert") }
                }
            } catch (e: Exception) {
                updateStateFlow { it.copy(isLoading = false, error = e.message) }
            }
        }
    }
}
