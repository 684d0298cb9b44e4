/*
 * Drives a cascading address form in which region, zone, woreda and kebele pickers each narrow the
 * next, and also lists, creates, selects and deletes the user's saved locations. UI events enter
 * through onEvent, which replaces the single state object via copy and launches repository flows
 * in viewModelScope. Each level's options are held as objects plus a parallel list of display
 * labels built from the "en" name, or the id when that name is absent. A picked label is matched
 * back to its object to get the id for the next level's query. UserSession supplies the user id
 * and the profile and GPS values, and it receives the address after a successful add.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.Location
import com.renvavex.core.domain.models.LocationOption
import com.renvavex.core.repository.LocationRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// ── ViewModel ────────────────────────────────────────────

@HiltViewModel
class LocationSelectionViewModel @Inject constructor(
    private val locationRepository: LocationRepository
) : BaseViewModel<LocationSelectionState, LocationSelectionEvent>(LocationSelectionState()) {

    /**
     * Construction starts both the saved-locations stream and the region list, so the form has
     * data before any UI event arrives.
     */
    init {
        onEvent(LocationSelectionEvent.LoadLocations)
        loadInitialData()
    }

    private fun loadInitialData() {
        viewModelScope.launch {
            // Each region emission replaces the objects and their labels in one copy, which keeps
            // the two lists aligned by index.
            locationRepository.getRegions().collect { regions ->
                updateStateFlow { state ->
                    state.copy(
                        availableRegions = regions,
                        availableRegionsStrings = regions.map { it.names["en"] ?: it.id }
                    )
                }
            }
        }
    }

    override fun onEvent(event: LocationSelectionEvent) {
        when (event) {
            is LocationSelectionEvent.LoadLocations -> loadLocations()
            is LocationSelectionEvent.RegionChanged -> {
                // The event carries a display label, not an id. If nothing matches, for example a
                // label from an outdated list, the state still changes but no zones load.
                val selectedRegion = uiState.value.availableRegions.find { (it.names["en"] ?: it.id) == event.region }
                // Every level below region is cleared along with its option lists, so a zone from
                // the old region cannot stay selected under the new one.
                updateStateFlow {
                    it.copy(
                        region = event.region, 
                        zone = "", woreda = "", kebele = "",
                        error = null,
                        availableZones = emptyList(), availableWoredas = emptyList(), availableKebeles = emptyList(),
                        availableZonesStrings = emptyList(), availableWoredasStrings = emptyList(), availableKebelesStrings = emptyList()
                    )
                }
                selectedRegion?.let { loadZones(it.id) }
            }
            is LocationSelectionEvent.ZoneChanged -> {
                // The lookup runs against the zones currently in state. A zone picked before
                // loadZones has emitted finds no match, so no woredas load.
                val selectedZone = uiState.value.availableZones.find { (it.names["en"] ?: it.id) == event.zone }
                updateStateFlow {
                    it.copy(
                        zone = event.zone, 
                        woreda = "", kebele = "",
                        error = null,
                        availableWoredas = emptyList(), availableKebeles = emptyList(),
                        availableWoredasStrings = emptyList(), availableKebelesStrings = emptyList()
                    )
                }
                selectedZone?.let { loadWoredas(it.id) }
            }
            is LocationSelectionEvent.WoredaChanged -> {
                // The same label-to-object lookup as for regions and zones, here producing the
                // woreda id for the kebele query.
                val selectedWoreda = uiState.value.availableWoredas.find { (it.names["en"] ?: it.id) == event.woreda }
                updateStateFlow {
                    it.copy(
                        woreda = event.woreda, 
                        kebele = "",
                        error = null,
                        availableKebeles = emptyList(),
                        availableKebelesStrings = emptyList()
                    )
                }
                selectedWoreda?.let { loadKebeles(it.id) }
            }
            is LocationSelectionEvent.KebeleChanged -> {
                // Kebele is the last level, so there is nothing below it to clear or load.
                updateStateFlow { it.copy(kebele = event.kebele, error = null) }
            }
            is LocationSelectionEvent.DetailedDescriptionChanged -> {
                updateStateFlow { it.copy(detailedDescription = event.description) }
            }
            is LocationSelectionEvent.GPSCoordinatesChanged -> {
                // Either coordinate may be null; addLocation copies both into the Location
                // unchanged.
                updateStateFlow { it.copy(currentLatitude = event.lat, currentLongitude = event.lon) }
            }
            is LocationSelectionEvent.LocationOptionChanged -> {
                handleLocationOptionChanged(event.option)
            }
            is LocationSelectionEvent.AddLocation -> addLocation()
            is LocationSelectionEvent.SelectLocation -> selectLocation(event.locationId)
            is LocationSelectionEvent.DeleteLocation -> deleteLocation(event.locationId)
        }
    }

    private fun loadLocations() {
        // With no session user this returns at once and leaves isLoading unchanged.
        val userId = UserSession.userId ?: return

        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true) }

            // Each new list from the repository replaces savedLocations. isLoading becomes false
            // on the first emission and stays false afterwards.
            locationRepository.getUserLocations(userId)
                .collectLatest { locations ->
                    updateStateFlow {
                        it.copy(
                            savedLocations = locations,
                            isLoading = false
                        )
                    }
                }
        }
    }

    /**
     * Holds the running zone collection so a later region choice can cancel it; otherwise zones
     * from an older region could arrive late and overwrite the new list.
     */
    private var zonesJob: Job? = null

    private fun loadZones(regionId: String) {
        zonesJob?.cancel()
        zonesJob = viewModelScope.launch {
            locationRepository.getZones(regionId).collect { zones ->
                updateStateFlow { it.copy(availableZones = zones, availableZonesStrings = zones.map { z -> z.names["en"] ?: z.id }) }
            }
        }
    }

    private fun loadWoredas(zoneId: String) {
        viewModelScope.launch {
            locationRepository.getWoredas(zoneId).collect { woredas ->
                updateStateFlow { it.copy(availableWoredas = woredas, availableWoredasStrings = woredas.map { w -> w.names["en"] ?: w.id }) }
            }
        }
    }

    private fun loadKebeles(woredaId: String) {
        viewModelScope.launch {
            locationRepository.getKebeles(woredaId).collect { kebeles ->
                updateStateFlow { it.copy(availableKebeles = kebeles, availableKebelesStrings = kebeles.map { k -> k.names["en"] ?: k.id }) }
            }
        }
    }

    private fun addLocation() {
        // Only region and zone must be non-blank; woreda and kebele may be empty. For example,
        // region "Addis Ababa" with zone "" sets the error and launches nothing.
        val userId = UserSession.userId ?: return
        
        if (uiState.value.region.isBlank() || uiState.value.zone.isBlank()) {
            updateStateFlow { it.copy(error = "Region and Zone are required") }
            return
        }

        viewModelScope.launch {
            try {
                // Build a Location object from the current state
                val location = Location(
                    id = UUID.randomUUID().toString(),
                    userId = userId,
                    region = uiState.value.region.trim(),
                    zone = uiState.value.zone.trim(),
                    woreda = uiState.value.woreda.trim(),
                    kebele = uiState.value.kebele.trim(),
                    latitude = uiState.value.currentLatitude,
                    longitude = uiState.value.currentLongitude,
                    detailedDescription = uiState.value.detailedDescription.trim().ifBlank { null },
                    isActive = true,
                    createdAt = System.currentTimeMillis()
                )

                // The location is created before it is activated. If either call throws, the catch
                // block reports the error and the form keeps its values. A description that is
                // blank after trimming is stored as null.
                locationRepository.createLocation(location)
                locationRepository.setActiveLocation(location.id, userId)

                // The session takes the trimmed address. GPS is stored only when both latitude and
                // longitude are non-null.
                UserSession.setUserLocation(location.region, location.zone, location.woreda, location.kebele)
                location.latitude?.let { lat ->
                    location.longitude?.let { lon ->
                        UserSession.setGpsLocation(lat, lon)
                    }
                }

                // Reset form after successful add
                updateStateFlow {
                    // Clears the text fields but keeps the coordinates, locationOption and option
                    // lists. isSuccess tells the UI that the add finished.
                    it.copy(
                        region = "", zone = "", woreda = "", kebele = "",
                        detailedDescription = "",
                        isSuccess = true
                    )
                }
            } catch (e: Exception) {
                updateStateFlow { it.copy(error = "Failed to add location: ${e.message}") }
            }
        }
    }

    private fun selectLocation(locationId: String) {
        val userId = UserSession.userId ?: return

        viewModelScope.launch {
            try {
                // This only changes which location is active; savedLocations updates only through
                // the getUserLocations collection.
                locationRepository.setActiveLocation(locationId, userId)
                updateStateFlow { it.copy(isSuccess = true) }
            } catch (e: Exception) {
                updateStateFlow { it.copy(error = "Failed to select location: ${e.message}") }
            }
        }
    }

    private fun deleteLocation(locationId: String) {
        viewModelScope.launch {
            try {
                // On success no state is touched here, and the saved list is left to the
                // getUserLocations collection.
                locationRepository.deleteLocation(locationId)
            } catch (e: Exception) {
                updateStateFlow { it.copy(error = "Failed to delete location: ${e.message}") }
            }
        }
    }

    private fun handleLocationOptionChanged(option: LocationOption) {
        when (option) {
            LocationOption.PROFILE -> {
                // Null or blank session values for region and zone fall back to fixed names, while
                // woreda and kebele fall back to empty. The labels are written directly, without
                // loading the zone, woreda or kebele option lists.
                val region = UserSession.userRegion?.takeIf { it.isNotBlank() } ?: "Addis Ababa"
                val zone = UserSession.userZone?.takeIf { it.isNotBlank() } ?: "Bole Sub-City"
                val woreda = UserSession.userWoreda ?: ""
                val kebele = UserSession.userKebele ?: ""
                updateStateFlow {
                    it.copy(
                        locationOption = option,
                        region = region,
                        zone = zone,
                        woreda = woreda,
                        kebele = kebele,
                        detailedDescription = "Profile Registered Location",
                        error = null
                    )
                }
            }
            LocationOption.GPS -> {
                val lat = UserSession.latitude
                val lon = UserSession.longitude
                // Each coordinate falls back on its own. For example, lat 9.1 with lon null gives
                // (9.1, 38.74) and the description "GPS Coordinates (9.1, 38.7400)". Region and
                // zone are set to fixed names whatever the coordinates are, and woreda and kebele
                // keep their previous values.
                val mockLat = lat ?: 9.0320
                val mockLon = lon ?: 38.7400
                updateStateFlow {
                    it.copy(
                        locationOption = option,
                        region = "Addis Ababa",
                        zone = "Bole Sub-City",
                        currentLatitude = mockLat,
                        currentLongitude = mockLon,
                        detailedDescription = "GPS Coordinates (${lat ?: "9.0320"}, ${lon ?: "38.7400"})",
                        error = null
                    )
                }
            }
            LocationOption.MANUAL -> {
                // Only the option is recorded; the fields already entered stay as they are.
                updateStateFlow { it.copy(locationOption = option, error = null) }
            }
            else -> {}
        }
    }
}
