/*
 * Backs the business-profile edit form, keeping all form data in one immutable state that is
 * replaced through updateState and read through uiState. Text edits are copied straight into that
 * state. Location edits go through a region → zone → woreda → kebele cascade, where each choice
 * clears the lower levels and starts a new load for the next list. Loading starts on construction:
 * first the regions, then the profile, then any saved lower levels. Saving checks the three
 * required fields, writes the business info and then the payout details.
 */
package com.renvavex.feature_profile.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.HierarchicalLocation
import com.renvavex.core.repository.LocationRepository
import com.renvavex.core.repository.UserProfileRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Location choices are stored in state by name only; a HierarchicalLocation's id is used just to
 * fetch the next level's list.
 */
@HiltViewModel
class EditBusinessProfileViewModel @Inject constructor(
    private val userProfileRepository: UserProfileRepository,
    private val locationRepository: LocationRepository,
    private val userRepository: UserRepository
) : BaseViewModel<EditBusinessProfileState, EditBusinessProfileEvent>(EditBusinessProfileState()) {

    /**
     * Each Job holds the latest collector for one level's list, so a change higher up can cancel
     * it before a stale emission overwrites the new list.
     */
    private var zonesJob: Job? = null
    private var woredasJob: Job? = null
    private var kebelesJob: Job? = null

    init {
        // Runs once per ViewModel instance, so the form is filled without the screen having to
        // send LoadProfile.
        onEvent(EditBusinessProfileEvent.LoadProfile)
    }

    override fun onEvent(event: EditBusinessProfileEvent) {
        when (event) {
            is EditBusinessProfileEvent.BusinessNameChanged -> updateState { copy(businessName = event.name) }
            is EditBusinessProfileEvent.BusinessTypeChanged -> updateState { copy(businessType = event.type) }
            is EditBusinessProfileEvent.TaxIdChanged -> updateState { copy(taxId = event.taxId) }
            is EditBusinessProfileEvent.AddressChanged -> updateState { copy(address = event.address) }
            is EditBusinessProfileEvent.RegionChanged -> handleRegionChange(event.region)
            is EditBusinessProfileEvent.ZoneChanged -> handleZoneChange(event.zone)
            is EditBusinessProfileEvent.WoredaChanged -> handleWoredaChange(event.woreda)
            is EditBusinessProfileEvent.KebeleChanged -> updateState { copy(kebele = event.kebele.name) }
            is EditBusinessProfileEvent.DescriptionChanged -> updateState { copy(description = event.description) }
            is EditBusinessProfileEvent.MajorProductsServicesChanged -> updateState { copy(majorProductsServices = event.products) }
            is EditBusinessProfileEvent.PayoutBankChanged -> updateState { copy(payoutBank = event.bank) }
            is EditBusinessProfileEvent.PayoutAccountChanged -> updateState { copy(payoutAccountNumber = event.account) }
            is EditBusinessProfileEvent.SaveProfile -> saveProfile(event.onSuccess)
            is EditBusinessProfileEvent.LoadProfile -> loadBusinessProfile()
            is EditBusinessProfileEvent.DismissError -> updateState { copy(error = null) }
        }
    }

    private fun loadBusinessProfile() {
        // The flag is raised before the coroutine starts, so the UI shows loading at once; every
        // exit path below lowers it again.
        updateState { copy(isLoading = true) }
        viewModelScope.launch {
            try {
                // 1. Load all regions
                locationRepository.getRegions().collect { regions ->
                    updateState { copy(availableRegions = regions) }
                }
                
                // This line runs only after the regions flow completes, because collect suspends
                // until then. That is why the region lookup further down can rely on
                // availableRegions already being filled.
                val userId = UserSession.userId
                // A missing user still leaves the regions list loaded; only the profile fields
                // stay empty.
                if (userId == null) {
                    updateState { copy(isLoading = false, error = "Not logged in") }
                    return@launch
                }
                
                val profile = userProfileRepository.getUserProfile(userId)
                
                // A null profile turns every field into an empty string. The products list is
                // joined with ", ", which saveProfile splits back apart. The payout fields come
                // from UserSession, not from the profile.
                updateState {
                    copy(
                        businessName = profile?.businessName ?: "",
                        businessType = profile?.businessType ?: "",
                        taxId = profile?.taxId ?: "",
                        address = profile?.address ?: "",
                        region = profile?.region ?: "",
                        zone = profile?.zone ?: "",
                        woreda = profile?.woreda ?: "",
                        kebele = profile?.kebele ?: "",
                        description = profile?.description ?: "",
                        majorProductsServices = profile?.majorProductsServices?.joinToString(", ") ?: "",
                        payoutBank = UserSession.payoutBank ?: "",
                        payoutAccountNumber = UserSession.payoutAccountNumber ?: "",
                        isLoading = false,
                        error = null
                    )
                }
                
                // 2. Load initial dependent lists if region is set
                zonesJob = viewModelScope.launch {
                    // Kept in zonesJob so that handleRegionChange cancels this whole initial
                    // cascade if the user picks a new region first.
                    try {
                profile?.region?.takeIf { it.isNotBlank() }?.let { regionName ->
                    val regionObj = uiState.value.availableRegions.find { it.name == regionName }
                    regionObj?.let { r ->
                        locationRepository.getZones(r.id).collect { zones ->
                            updateState { copy(availableZones = zones) }
                            
                            // This runs inside the zones collector, so each new zones emission
                            // repeats the lookup and the woreda and kebele loads below.
                            profile?.zone?.takeIf { it.isNotBlank() }?.let { zoneName ->
                                val zoneObj = zones.find { it.name == zoneName }
                                zoneObj?.let { z ->
                                    locationRepository.getWoredas(z.id).collect { woredas ->
                                        updateState { copy(availableWoredas = woredas) }
                                        
                                        profile?.woreda?.takeIf { it.isNotBlank() }?.let { woredaName ->
                                            val woredaObj = woredas.find { it.name == woredaName }
                                            woredaObj?.let { w ->
                                                locationRepository.getKebeles(w.id).collect { kebeles ->
                                                    updateState { copy(availableKebeles = kebeles) }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that a cancelled cascade, such as one
                        // replaced by a region change, is not shown as an error message.
                        throw e
                    } catch (e: Exception) {
                        updateState { copy(error = e.message) }
                    }
                }
            } catch (e: Exception) {
                // Covers failures from the regions flow and from getUserProfile; it also clears
                // the loading flag.
                updateState { copy(isLoading = false, error = e.message) }
            }
        }
    }

    private fun handleRegionChange(region: HierarchicalLocation) {
        // Lower selections and lists are cleared first, so a zone that belongs to the old region
        // can never stay selected under the new one.
        updateState { copy(region = region.name, zone = "", woreda = "", kebele = "", availableZones = emptyList(), availableWoredas = emptyList(), availableKebeles = emptyList()) }
        // All three levels are cancelled, because an in-flight zone, woreda or kebele load for the
        // old region would otherwise write stale lists after this reset.
        zonesJob?.cancel()
        woredasJob?.cancel()
        kebelesJob?.cancel()
        zonesJob = viewModelScope.launch {
            locationRepository.getZones(region.id).collect { zones ->
                updateState { copy(availableZones = zones) }
            }
        }
    }

    private fun handleZoneChange(zone: HierarchicalLocation) {
        // Same pattern one level down. The region and its zones list are kept, and only the woreda
        // and kebele levels are reset.
        updateState { copy(zone = zone.name, woreda = "", kebele = "", availableWoredas = emptyList(), availableKebeles = emptyList()) }
        woredasJob?.cancel()
        kebelesJob?.cancel()
        woredasJob = viewModelScope.launch {
            locationRepository.getWoredas(zone.id).collect { woredas ->
                updateState { copy(availableWoredas = woredas) }
            }
        }
    }

    private fun handleWoredaChange(woreda: HierarchicalLocation) {
        // The kebele name and availableKebeles are reset here; the new list replaces them when it
        // is emitted.
        updateState { copy(woreda = woreda.name, kebele = "", availableKebeles = emptyList()) }
        // Only the kebele loader is affected here; the zone and woreda lists stay as they are.
        kebelesJob?.cancel()
        kebelesJob = viewModelScope.launch {
            locationRepository.getKebeles(woreda.id).collect { kebeles ->
                updateState { copy(availableKebeles = kebeles) }
            }
        }
    }

    private fun saveProfile(onSuccess: () -> Unit) {
        // The checks run in order: name, then type, then tax ID. The first blank field sets error
        // and returns before isSaving is raised, so no save starts.
        val currentState = uiState.value

        // Validation: Make business information as mandatory
        if (currentState.businessName.isBlank()) {
            updateState { copy(error = "Business Name is mandatory") }
            return
        }
        if (currentState.businessType.isBlank()) {
            updateState { copy(error = "Business Type is mandatory") }
            return
        }
        if (currentState.taxId.isBlank()) {
            updateState { copy(error = "Tax ID / TIN is mandatory for commercial trading") }
            return
        }

        updateState { copy(isSaving = true) }
        viewModelScope.launch {
            try {
                // Returning here still runs the finally block, so isSaving is cleared even when
                // the session has no user.
                val userId = UserSession.userId ?: run {
                    updateState { copy(error = "User session expired") }
                    return@launch
                }

                // Splits the text back into a list. For example, "Coffee, Tea,  " becomes
                // ["Coffee", " Tea", "  "], then after trim ["Coffee", "Tea", ""], then after the
                // filter ["Coffee", "Tea"]. An empty field gives an empty list.
                val productsList = uiState.value.majorProductsServices
                    .split(",")
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }

                userProfileRepository.updateBusinessInfo(
                    userId = userId,
                    businessName = uiState.value.businessName,
                    businessType = uiState.value.businessType,
                    taxId = uiState.value.taxId,
                    address = uiState.value.address,
                    region = uiState.value.region,
                    zone = uiState.value.zone,
                    woreda = uiState.value.woreda,
                    kebele = uiState.value.kebele,
                    description = uiState.value.description,
                    majorProductsServices = productsList
                )
                
                // The session copy is written once updateBusinessInfo has returned and before the
                // payout call below. It is written even when both payout fields are blank.
                UserSession.payoutBank = uiState.value.payoutBank
                UserSession.payoutAccountNumber = uiState.value.payoutAccountNumber
                
                // Update Payout Bank Account if provided
                if (uiState.value.payoutBank.isNotBlank() || uiState.value.payoutAccountNumber.isNotBlank()) {
                    userRepository.updatePayoutAccount(
                        userId = userId,
                        payoutBank = uiState.value.payoutBank,
                        payoutAccountNumber = uiState.value.payoutAccountNumber
                    )
                }
                
                // Called only after every repository call above has returned; any exception skips
                // it and sets the error text instead.
                onSuccess()
            } catch (e: Exception) {
                updateState { copy(error = e.message) }
            } finally {
                // Runs on every path, whether success, exception or early return, so the saving
                // indicator always ends.
                updateState { copy(isSaving = false) }
            }
        }
    }
}
