/*
 * Backs a profile editing screen. UI events enter through onEvent and either copy a value into
 * state or go to handlers that run coroutines in viewModelScope. Loading reads the user record by
 * session id, falls back to session fields and fixed defaults, then streams the region list.
 * Region, zone and woreda selections form a cascade: each one clears the levels below it, cancels
 * the stale downstream jobs and starts a collector for the next level. Saving copies the current
 * state onto the stored user, writes it back and mirrors a few fields into UserSession.
 */
package com.renvavex.feature_profile.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.HierarchicalLocation
import com.renvavex.core.repository.LocationRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * State starts from EditProfileState() defaults; updateState and uiState come from BaseViewModel.
 */
@HiltViewModel
class EditProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    val locationRepository: LocationRepository
) : BaseViewModel<EditProfileState, EditProfileEvent>(EditProfileState()) {

    /**
     * Loading runs once per ViewModel instance, so the form fills in without the screen sending
     * LoadProfile itself.
     */
    init {
        onEvent(EditProfileEvent.LoadProfile)
    }

    /**
     * Text-field events only copy their value into state. Location events go through handlers that
     * also reset the lower levels. KebeleChanged is the last level, so it stores only the name and
     * starts no flow.
     */
    override fun onEvent(event: EditProfileEvent) {
        when (event) {
            is EditProfileEvent.NameChanged        -> updateState { copy(name = event.name) }
            is EditProfileEvent.PhoneChanged       -> updateState { copy(phone = event.phone) }
            is EditProfileEvent.AddressChanged     -> updateState { copy(address = event.address) }
            is EditProfileEvent.PhotoChanged       -> updateState { copy(photoUrl = event.photoUrl) }
            is EditProfileEvent.RegionChanged      -> handleRegionChange(event.region)
            is EditProfileEvent.ZoneChanged        -> handleZoneChange(event.zone)
            is EditProfileEvent.WoredaChanged      -> handleWoredaChange(event.woreda)
            is EditProfileEvent.KebeleChanged      -> updateState { copy(kebele = event.kebele.name) }
            is EditProfileEvent.SaveProfile        -> saveProfile(event.onSuccess)
            is EditProfileEvent.LoadProfile        -> loadUserProfile()
        }
    }

    /**
     * isLoading is set before the launch so progress shows at once; both the success path and the
     * catch block clear it.
     */
    private fun loadUserProfile() {
        updateState { copy(isLoading = true) }
        viewModelScope.launch {
            try {
                // primaryUserId takes precedence over userId. With neither set, no lookup runs and
                // every field comes from the session or from defaults.
                val userId = UserSession.primaryUserId ?: UserSession.userId
                val user = if (userId != null) {
                    userRepository.getUserById(userId)
                } else null

                // ✅ Prefer stored user data over session values
                updateState {
                    // For name, email and phone a blank stored value counts as missing, so "" in
                    // the record falls through to the session value and then to "". The address
                    // and location fields check only for null, so a stored blank string is kept
                    // rather than replaced by its default literal.
                    copy(
                        name = user?.name?.takeIf { it.isNotBlank() } ?: UserSession.userName?.takeIf { it.isNotBlank() } ?: "",
                        email = user?.email?.takeIf { it.isNotBlank() } ?: UserSession.email?.takeIf { it.isNotBlank() } ?: "",
                        phone = user?.phoneNumber?.takeIf { it.isNotBlank() } ?: UserSession.phoneNumber?.takeIf { it.isNotBlank() } ?: "",
                        address = user?.address ?: "Addis Ababa",
                        region = user?.region ?: "Addis Ababa",
                        zone = user?.zone ?: "Bole",
                        woreda = user?.woreda ?: "Woreda 03",
                        kebele = user?.kebele ?: "Kebele 05",
                        photoUrl = user?.profileImage ?: UserSession.profilePictureUrl,
                        isLoading = false,
                        error = null,
                        // ✅ Preserve Google user status
                        isGoogleUser = user?.isGoogleUser ?: UserSession.isGoogleUser()
                    )
                }

                // Fetch regions.
                launch {
                    // This runs in a child coroutine, so the outer block finishes and isLoading is
                    // already false while the regions flow keeps emitting. Each emission replaces
                    // availableRegions.
                    locationRepository.getRegions().collect { regions ->
                        // Seed with default regions if none are stored
                        val finalRegions = if (regions.isEmpty()) {
                            // An empty emission is replaced by this fixed list of twelve entries
                            // with ids "1" to "12", so the region picker has options even when the
                            // repository holds none.
                            listOf(
                                HierarchicalLocation(id = "1", names = mapOf("en" to "Addis Ababa"), pCode = "ET01"),
                                HierarchicalLocation(id = "2", names = mapOf("en" to "Oromia"), pCode = "ET02"),
                                HierarchicalLocation(id = "3", names = mapOf("en" to "Amhara"), pCode = "ET03"),
                                HierarchicalLocation(id = "4", names = mapOf("en" to "Sidama"), pCode = "ET04"),
                                HierarchicalLocation(id = "5", names = mapOf("en" to "Tigray"), pCode = "ET05"),
                                HierarchicalLocation(id = "6", names = mapOf("en" to "Somali"), pCode = "ET06"),
                                HierarchicalLocation(id = "7", names = mapOf("en" to "Dire Dawa"), pCode = "ET07"),
                                HierarchicalLocation(id = "8", names = mapOf("en" to "Afar"), pCode = "ET08"),
                                HierarchicalLocation(id = "9", names = mapOf("en" to "Harari"), pCode = "ET09"),
                                HierarchicalLocation(id = "10", names = mapOf("en" to "Gambela"), pCode = "ET10"),
                                HierarchicalLocation(id = "11", names = mapOf("en" to "Benishangul-Gumuz"), pCode = "ET11"),
                                HierarchicalLocation(id = "12", names = mapOf("en" to "South Ethiopia"), pCode = "ET12")
                            )
                        } else regions
                        
                        updateState { copy(availableRegions = finalRegions) }
                    }
                }
            } catch (e: Exception) {
                // error holds the exception message, which can itself be null.
                updateState { copy(isLoading = false, error = e.message) }
            }
        }
    }

    /**
     * Each cascade level has one handle, so a new selection can cancel the collector from the
     * previous one. Without that, an older flow could keep writing its list over the newer one.
     */
    private var zonesJob: Job? = null
    private var woredasJob: Job? = null
    private var kebelesJob: Job? = null

    /**
     * For example, switching region while a woreda list is showing empties zone, woreda and kebele
     * along with their lists, so no child of the old region stays selected.
     */
    private fun handleRegionChange(region: HierarchicalLocation) {
        updateState { 
            copy(
                region = region.name, 
                zone = "", availableZones = emptyList(), 
                woreda = "", availableWoredas = emptyList(),
                kebele = "", availableKebeles = emptyList()
            ) 
        }
        // The woreda and kebele jobs are cancelled too, because their parents belonged to the old
        // region.
        zonesJob?.cancel()
        woredasJob?.cancel()
        kebelesJob?.cancel()
        zonesJob = viewModelScope.launch {
            locationRepository.getZones(region.id).collect { zones ->
                updateState { copy(availableZones = zones) }
            }
        }
    }

    /**
     * This repeats the pattern one level down: the region and its zones stay, while woreda and
     * kebele reset.
     */
    private fun handleZoneChange(zone: HierarchicalLocation) {
        updateState { 
            copy(
                zone = zone.name, 
                woreda = "", availableWoredas = emptyList(),
                kebele = "", availableKebeles = emptyList()
            ) 
        }
        woredasJob?.cancel()
        kebelesJob?.cancel()
        woredasJob = viewModelScope.launch {
            locationRepository.getWoredas(zone.id).collect { woredas ->
                updateState { copy(availableWoredas = woredas) }
            }
        }
    }

    private fun handleWoredaChange(woreda: HierarchicalLocation) {
        // The kebele name and list are cleared; the new list replaces them when the flow emits.
        updateState { 
            copy(
                woreda = woreda.name, 
                kebele = "", availableKebeles = emptyList()
            ) 
        }
        // Only the kebele collector depends on the woreda, so it is the only job cancelled here.
        kebelesJob?.cancel()
        kebelesJob = viewModelScope.launch {
            locationRepository.getKebeles(woreda.id).collect { kebeles ->
                updateState { copy(availableKebeles = kebeles) }
            }
        }
    }

    /**
     * Callable directly as well as through SaveProfile. onSuccess runs only after updateUser
     * returns. If no session id exists, nothing is written, no error is set and onSuccess is not
     * called.
     */
    fun saveProfile(onSuccess: () -> Unit) {
        updateState { copy(isSaving = true) }
        viewModelScope.launch {
            try {
                val userId = UserSession.primaryUserId ?: UserSession.userId
                if (userId != null) {
                    // The stored user is reloaded so that fields the form does not edit, such as
                    // email and isGoogleUser, keep their stored values in the copy.
                    val existingUser = userRepository.getUserById(userId)
                    if (existingUser != null) {
                        // Values are read from uiState at this moment, so edits made while the
                        // repository call ran are included.
                        val updatedUser = existingUser.copy(
                            name = uiState.value.name,
                            phoneNumber = uiState.value.phone,
                            profileImage = uiState.value.photoUrl,
                            address = uiState.value.address,
                            region = uiState.value.region,
                            zone = uiState.value.zone,
                            woreda = uiState.value.woreda,
                            kebele = uiState.value.kebele,
                            updatedAt = System.currentTimeMillis()
                        )
                        userRepository.updateUser(updatedUser)

                        // Keep the session in sync
                        UserSession.userName = uiState.value.name
                        UserSession.phoneNumber = uiState.value.phone
                        UserSession.profilePictureUrl = uiState.value.photoUrl

                        // onSuccess runs inside the coroutine, before finally resets isSaving.
                        onSuccess()
                    } else {
                        updateState { copy(error = "User not found") }
                    }
                }
            } catch (e: Exception) {
                updateState { copy(error = e.message) }
            } finally {
                // This runs on success, on failure and in the not-found branch, so the save
                // indicator cannot stay on.
                updateState { copy(isSaving = false) }
            }
        }
    }
}
