/*
 * Drives a multi-step sign-up screen: each SignUpEvent from the UI is turned into an immutable
 * copy of SignUpState through updateState. Region, zone, woreda and kebele lists load as a
 * cascade, where picking a level clears everything below it and starts a fresh lookup. Forward
 * step changes are checked against the current step before currentStep moves. Email/password and
 * social sign-up both call AuthRepository, then saveSession merges the returned AuthUser with any
 * stored User and fills UserSession. Only after that is isSuccess set.
 */
package com.renvavex.feature_auth.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.HierarchicalLocation
import com.renvavex.core.domain.models.SubscriptionTier
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.LocationRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.Resource
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_auth.domain.repository.AuthRepository
import com.renvavex.feature_auth.domain.repository.AuthUser
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Holds one SignUpState for the whole flow and keeps one collection job per location level so that
 * stale lookups can be cancelled.
 */
@HiltViewModel
class SignUpViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val locationRepository: LocationRepository
) : BaseViewModel<SignUpState, SignUpEvent>(SignUpState()) {

    /**
     * Each job collects a location flow for as long as it runs; it is replaced only when a higher
     * level changes.
     */
    private var zonesJob: Job? = null
    private var woredasJob: Job? = null
    private var kebelesJob: Job? = null

    init {
        // Regions are requested once, when the view model is built, before any event arrives.
        loadRegions()
    }

    private fun loadRegions() {
        // The collection has no job handle and is never cancelled here, so each new region list
        // the repository emits replaces availableRegions.
        viewModelScope.launch {
            locationRepository.getRegions().collect { regions ->
                updateState { copy(availableRegions = regions) }
            }
        }
    }

    /**
     * Edits to text fields also clear error, so a validation message goes away as soon as the user
     * types; selections, location, GPS and terms changes leave any error in place.
     */
    override fun onEvent(event: SignUpEvent) {
        when (event) {
            is SignUpEvent.FullNameChanged -> {
                updateState { copy(fullName = event.name, error = null) }
            }

            is SignUpEvent.EmailChanged -> {
                updateState { copy(email = event.email, error = null) }
            }

            is SignUpEvent.NationalIdChanged -> {
                updateState { copy(nationalId = event.id, error = null) }
            }

            is SignUpEvent.PhoneChanged -> {
                updateState { copy(phone = event.phone, error = null) }
            }

            is SignUpEvent.PasswordChanged -> {
                updateState { copy(password = event.password, error = null) }
            }

            is SignUpEvent.ConfirmPasswordChanged -> {
                updateState { copy(confirmPassword = event.confirm, error = null) }
            }

            is SignUpEvent.UserTypeSelected -> {
                updateState { copy(selectedUserType = event.userType) }
            }

            is SignUpEvent.RegionChanged -> {
                handleRegionChange(event.region)
            }

            is SignUpEvent.ZoneChanged -> {
                handleZoneChange(event.zone)
            }

            is SignUpEvent.WoredaChanged -> {
                handleWoredaChange(event.woreda)
            }

            is SignUpEvent.KebeleChanged -> {
                // Only the kebele name is stored; nothing lies below kebele, so no lookup is
                // started.
                updateState { copy(kebele = event.kebele.name) }
            }

            is SignUpEvent.GPSCoordinatesChanged -> {
                updateState { copy(latitude = event.lat, longitude = event.lon) }
            }

            is SignUpEvent.DetailedDescriptionChanged -> {
                updateState { copy(detailedDescription = event.description) }
            }

            is SignUpEvent.AcceptTermsChanged -> {
                updateState { copy(acceptTerms = event.accepted) }
            }

            is SignUpEvent.StepChanged -> {
                // Moving forward may be refused with an error, while moving back always succeeds;
                // see handleStepChange.
                handleStepChange(event.step)
            }

            is SignUpEvent.SignUpClicked -> {
                signUp()
            }

            is SignUpEvent.SocialSignUpClicked -> {
                socialSignUp(
                    provider = event.provider,
                    idToken = event.idToken,
                    googleName = event.googleName,
                    googleEmail = event.googleEmail,
                    googlePhotoUrl = event.googlePhotoUrl
                )
            }

            is SignUpEvent.ErrorDismissed -> {
                updateState { copy(error = null) }
            }
        }
    }

    /**
     * Clears the chosen zone, woreda and kebele and their lists, because they belong to the
     * previous region.
     */
    private fun handleRegionChange(region: HierarchicalLocation) {
        updateState {
            copy(
                region = region.name,
                zone = "",
                woreda = "",
                kebele = "",
                availableZones = emptyList(),
                availableWoredas = emptyList(),
                availableKebeles = emptyList()
            )
        }

        // All three jobs are cancelled before the new zone lookup starts, so a slow flow for the
        // old region cannot write its zones, woredas or kebeles into state after the reset.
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
     * Same cascade one level down: the region stays, and the woreda and kebele choices and lists
     * are cleared.
     */
    private fun handleZoneChange(zone: HierarchicalLocation) {
        updateState {
            copy(
                zone = zone.name,
                woreda = "",
                kebele = "",
                availableWoredas = emptyList(),
                availableKebeles = emptyList()
            )
        }

        // The zone job is kept running, since the region and its zone list are unchanged.
        woredasJob?.cancel()
        kebelesJob?.cancel()
        woredasJob = viewModelScope.launch {
            locationRepository.getWoredas(zone.id).collect { woredas ->
                updateState { copy(availableWoredas = woredas) }
            }
        }
    }

    private fun handleWoredaChange(woreda: HierarchicalLocation) {
        updateState {
            copy(
                woreda = woreda.name,
                kebele = "",
                availableKebeles = emptyList()
            )
        }

        // Only the kebele lookup depends on the woreda, so only that job is replaced.
        kebelesJob?.cancel()
        kebelesJob = viewModelScope.launch {
            locationRepository.getKebeles(woreda.id).collect { kebeles ->
                updateState { copy(availableKebeles = kebeles) }
            }
        }
    }

    /**
     * Only the step being left is validated, so a jump from step 1 to step 3 checks basic info
     * alone and never checks the user type. Steps other than 1 to 3 have no check, and a backward
     * move or a move to the same step always passes.
     */
    private fun handleStepChange(step: Int) {
        val currentState = uiState.value
        if (step > currentState.currentStep) {
            // Validate current step before moving forward
            when (currentState.currentStep) {
                1 -> {
                    if (!validateBasicInfo(currentState)) {
                        updateState {
                            copy(error = "Please fill all fields correctly")
                        }
                        return
                    }
                }

                2 -> {
                    if (currentState.selectedUserType == null) {
                        updateState { copy(error = "Please select a user type") }
                        return
                    }
                }

                3 -> {
                    // Kebele is not required to leave step 3; an empty kebele is later sent as
                    // null.
                    if (currentState.region.isBlank() || currentState.zone.isBlank() || currentState.woreda.isBlank()) {
                        updateState { copy(error = "Please select region, zone and woreda") }
                        return
                    }
                }
            }
        }
        // Reached when validation passes or is skipped; it also clears any earlier error.
        updateState { copy(currentStep = step, error = null) }
    }

    /**
     * Email needs only an "@", and phone needs only 10 or more characters of any kind. A
     * 9-character phone such as "091234567" fails, as does a password of 5 characters or one that
     * differs from confirmPassword.
     */
    private fun validateBasicInfo(state: SignUpState): Boolean {
        return state.fullName.isNotBlank() &&
                state.email.isNotBlank() && state.email.contains("@") &&
                state.nationalId.isNotBlank() &&
                state.phone.isNotBlank() && state.phone.length >= 10 &&
                state.password.length >= 6 &&
                state.password == state.confirmPassword
    }

    /**
     * Checks the whole form again, whatever step is showing, then requires the accepted terms
     * before any network call.
     */
    private fun signUp() {
        val currentState = uiState.value
        if (!validateInput(currentState)) {
            updateState { copy(error = "Please fill all fields correctly") }
            return
        }

        if (!currentState.acceptTerms) {
            updateState { copy(error = "You must accept the terms and conditions") }
            return
        }

        // isGoogleSignUp is reset to false so that saveSession does not mark an email sign-up as a
        // Google user after an earlier social attempt.
        updateState { copy(isLoading = true, error = null, isGoogleSignUp = false) }

        // The request uses the state captured before launch, so edits made while loading do not
        // change what is sent.
        viewModelScope.launch {
            try {
                // validateInput has already returned false for a null user type, so the !! is not
                // reached with null. Blank location and description fields are sent as null.
                when (val result = authRepository.signUp(
                    email = currentState.email,
                    password = currentState.password,
                    fullName = currentState.fullName,
                    phone = currentState.phone,
                    userType = currentState.selectedUserType!!,
                    nationalId = currentState.nationalId,
                    region = currentState.region.ifBlank { null },
                    zone = currentState.zone.ifBlank { null },
                    woreda = currentState.woreda.ifBlank { null },
                    kebele = currentState.kebele.ifBlank { null },
                    latitude = currentState.latitude,
                    longitude = currentState.longitude,
                    detailedDescription = currentState.detailedDescription.ifBlank { null }
                )) {
                    is Resource.Success -> {
                        val user = result.data
                        // saveSession runs first because the state update below reads
                        // UserSession.userType, which saveSession sets.
                        saveSession(user)
                        updateState {
                            copy(
                                isLoading = false,
                                isSuccess = true,
                                userType = UserSession.userType,
                                userId = user.userId,
                                userName = user.userName
                            )
                        }
                    }

                    is Resource.Error -> {
                        updateState {
                            copy(
                                isLoading = false,
                                error = result.message ?: "Sign up failed"
                            )
                        }
                    }

                    is Resource.Loading -> {}
                }
            } catch (e: Exception) {
                // Exceptions thrown by the repository or by saveSession end up here, so isLoading
                // is always switched off.
                updateState {
                    copy(
                        isLoading = false,
                        error = e.message ?: "Sign up failed"
                    )
                }
            }
        }
    }

    /**
     * Unlike signUp, no form validation or terms check runs here; the provider token is sent at
     * once.
     */
    private fun socialSignUp(
        provider: String,
        idToken: String,
        googleName: String? = null,
        googleEmail: String? = null,
        googlePhotoUrl: String? = null
    ) {
        // Non-blank Google name and email are shown in the form right away; null or blank values
        // keep what the user typed.
        updateState {
            copy(
                isLoading = true,
                error = null,
                isGoogleSignUp = true,
                fullName = googleName?.takeIf { it.isNotBlank() } ?: fullName,
                email = googleEmail?.takeIf { it.isNotBlank() } ?: email
            )
        }

        viewModelScope.launch {
            try {
                when (val result = authRepository.socialLogin(
                    provider = provider,
                    token = idToken,
                    displayName = googleName,
                    email = googleEmail,
                    photoUrl = googlePhotoUrl
                )) {
                    is Resource.Success -> {
                        val user = result.data

                        // Use Google data as primary if available
                        val userName = when {
                            // The display name is picked in order: the Google name, then a server
                            // name that is not a placeholder, then a name built from the email,
                            // then "Renvavex User".
                            !googleName.isNullOrBlank() -> googleName
                            // "Google User" and "Renvavex User" are treated as placeholder names and
                            // passed over.
                            user.userName.isNotBlank()
                                    && user.userName != "Google User"
                                    && user.userName != "Renvavex User" -> user.userName

                            !googleEmail.isNullOrBlank() -> {
                                googleEmail.substringBefore("@")
                                    .split(".", "_", "-")
                                    .joinToString(" ") { it.replaceFirstChar { c -> c.uppercase() } }
                                    .trim()
                                    .ifBlank { "Renvavex User" }
                            }

                            else -> "Renvavex User"
                        }

                        // A server email starting with "google_user_" is skipped; if no other
                        // email is found, an empty string is stored.
                        val userEmail = when {
                            !googleEmail.isNullOrBlank() -> googleEmail
                            user.email.isNotBlank() && !user.email.startsWith("google_user_") -> user.email
                            else -> ""
                        }

                        // The Google photo replaces the server image only when it is not null,
                        // even if it is blank.
                        val updatedUser = user.copy(
                            userName = userName,
                            email = userEmail,
                            profileImage = googlePhotoUrl ?: user.profileImage
                        )

                        // isGoogleSignUp is passed explicitly, although the state flag set above
                        // would give the same result.
                        saveSession(updatedUser, isGoogleSignUp = true)

                        updateState {
                            copy(
                                isLoading = false,
                                isSuccess = true,
                                userType = UserSession.userType,
                                userId = user.userId,
                                userName = userName,
                                fullName = userName
                            )
                        }
                    }

                    is Resource.Error -> {
                        updateState {
                            copy(
                                isLoading = false,
                                error = result.message ?: "Google sign in failed"
                            )
                        }
                    }

                    is Resource.Loading -> {}
                }
            } catch (e: Exception) {
                updateState {
                    copy(
                        isLoading = false,
                        error = e.message ?: "Google sign in failed"
                    )
                }
            }
        }
    }

    /**
     * Looks up the stored user by id first, and by email only when the id lookup finds nothing and
     * the email is not blank.
     */
    private suspend fun saveSession(authUser: AuthUser, isGoogleSignUp: Boolean = false) {
        val existingUser = userRepository.getUserById(authUser.userId)
            ?: authUser.email.takeIf { it.isNotBlank() }
                ?.let { userRepository.getUserByEmail(it) }
        // The type from the auth result wins. Next comes the stored type, but only if that user
        // finished onboarding, and last the type picked on step 2. For a returning user who has
        // not finished onboarding, the fresh selection wins over the stored one.
        val resolvedUserType = authUser.userType
            ?: if (existingUser != null && existingUser.onboardingCompleted) existingUser.userType
            else uiState.value.selectedUserType

        // Blank or null auth and form values never overwrite stored ones, but isSubscribed is
        // always taken from the auth result, and isGoogleUser, once true, stays true.
        val userToSave = if (existingUser != null) {
            existingUser.copy(
                name = authUser.userName.ifBlank { existingUser.name },
                email = authUser.email.ifBlank { existingUser.email },
                profileImage = authUser.profileImage ?: existingUser.profileImage,
                isSubscribed = authUser.hasSubscription,
                userType = resolvedUserType ?: existingUser.userType,
                region = uiState.value.region.ifBlank { existingUser.region },
                zone = uiState.value.zone.ifBlank { existingUser.zone },
                woreda = uiState.value.woreda.ifBlank { existingUser.woreda },
                kebele = uiState.value.kebele.ifBlank { existingUser.kebele },
                isGoogleUser = isGoogleSignUp || existingUser.isGoogleUser || uiState.value.isGoogleSignUp,
                updatedAt = System.currentTimeMillis()
            )
        } else {
            // A new user starts on the BASIC tier with every listed role available, and falls back
            // to BUYER when no type could be resolved.
            User(
                id = authUser.userId,
                email = authUser.email,
                name = authUser.userName,
                profileImage = authUser.profileImage,
                isSubscribed = authUser.hasSubscription,
                subscriptionTier = SubscriptionTier.BASIC,
                userType = resolvedUserType ?: UserType.BUYER,
                availableRoles = listOf(
                    UserType.BUYER,
                    UserType.SUPPLIER,
                    UserType.BANK,
                    UserType.DELIVERER,
                    UserType.PRICE_SEEKER,
                    UserType.OTHER_SERVICE_PROVIDER
                ),
                region = uiState.value.region.ifBlank { null },
                zone = uiState.value.zone.ifBlank { null },
                woreda = uiState.value.woreda.ifBlank { null },
                kebele = uiState.value.kebele.ifBlank { null },
                isGoogleUser = isGoogleSignUp || uiState.value.isGoogleSignUp
            )
        }

        // createUser is called for both new and existing users and runs before UserSession is
        // filled.
        userRepository.createUser(userToSave)
        // A stored user's onboarding flag takes priority over the one in the auth result.
        UserSession.initializeFromUser(
            userToSave,
            existingUser?.onboardingCompleted ?: authUser.onboardingCompleted
        )
        // Set after initializeFromUser, so this resolved type, which can be null, replaces
        // whatever type initializeFromUser stored.
        UserSession.userType = resolvedUserType

        // Only non-blank values replace session fields, so an empty name, email or image keeps the
        // previous session value.
        if (userToSave.name.isNotBlank()) {
            UserSession.userName = userToSave.name
        }
        if (userToSave.email.isNotBlank()) {
            UserSession.email = userToSave.email
        }
        userToSave.profileImage?.takeIf { it.isNotBlank() }?.let {
            UserSession.profilePictureUrl = it
        }
        // The logged-in flag is set last, after every other session field has been written.
        UserSession.isLoggedIn = true
    }

    /**
     * Equal to validateBasicInfo plus a required user type; location, GPS and description are
     * optional at submit time.
     */
    private fun validateInput(state: SignUpState): Boolean {
        return state.fullName.isNotBlank() &&
                state.email.isNotBlank() && state.email.contains("@") &&
                state.nationalId.isNotBlank() &&
                state.phone.isNotBlank() && state.phone.length >= 10 &&
                state.password.length >= 6 &&
                state.password == state.confirmPassword &&
                state.selectedUserType != null
    }
}
