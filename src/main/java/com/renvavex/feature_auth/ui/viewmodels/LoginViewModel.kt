/*
 * Runs the login screen: it turns LoginEvent values into LoginState changes and starts sign-in
 * work on viewModelScope. Three collectors started in init copy preference flows (biometric flag,
 * last email, recent accounts) into the state for as long as the view model lives. The password,
 * biometric and social paths all end in saveSession, which merges the signed-in user with any
 * stored user, writes it through userRepository, fills UserSession and records a recent account.
 * The demo and guest paths build their own User and set up UserSession directly. Every path sets
 * isLoading first, then ends with isSuccess plus the user's id, name and type, or with an error
 * message.
 */
package com.renvavex.feature_auth.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.datastore.PreferencesManager
import com.renvavex.core.domain.models.RecentAccount
import com.renvavex.core.domain.models.SubscriptionTier
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.Resource
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_auth.domain.repository.AuthRepository
import com.renvavex.feature_auth.domain.repository.AuthUser
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt supplies the two repositories and the preferences manager, and the screen starts from a
 * default LoginState.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val preferencesManager: PreferencesManager
) : BaseViewModel<LoginState, LoginEvent>(LoginState()) {

    /**
     * Holds the latest value emitted by preferencesManager.userEmail, updated even when the email
     * field is not prefilled, so biometricLogin can fall back to it; it stays null until the flow
     * emits.
     */
    private var storedEmail: String? = null

    init {
        // Collect biometric status for UI
        viewModelScope.launch {
            preferencesManager.isBiometricEnabled
                .collect { isEnabled ->
                    updateStateFlow { it.copy(isBiometricEnabled = isEnabled) }
                }
        }

        // Prefill the last used email while the email field is blank
        viewModelScope.launch {
            preferencesManager.userEmail
                .collect { email ->
                    storedEmail = email
                    // The field is filled only while it is blank, so a later emission never
                    // overwrites what the user has already typed.
                    if (email != null && uiState.value.email.isBlank()) {
                        updateStateFlow { it.copy(email = email) }
                    }
                }
        }

        // Collect recent accounts from preferences
        viewModelScope.launch {
            preferencesManager.recentAccountsFlow
                .collect { recentAccounts ->
                    updateStateFlow { it.copy(recentAccounts = recentAccounts) }
                }
        }
    }

    /**
     * Each branch either changes state synchronously through updateStateFlow or hands off to a
     * private method that launches a coroutine.
     */
    override fun onEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.LoginClicked -> login()

            is LoginEvent.EmailChanged -> updateStateFlow {
                // Editing either credential clears any shown error so a stale failure message
                // doesn't stay up while the user corrects input.
                it.copy(
                    email = event.email,
                    error = null
                )
            }

            is LoginEvent.PasswordChanged -> updateStateFlow {
                it.copy(
                    password = event.password,
                    error = null
                )
            }

            is LoginEvent.RememberMeChanged -> updateStateFlow {
                it.copy(rememberMe = event.remember)
            }

            is LoginEvent.LoginMethodChanged -> updateStateFlow {
                it.copy(isLoginWithEmail = event.isEmail)
            }

            is LoginEvent.BiometricLoginClicked -> {
                // No state change
            }

            is LoginEvent.BiometricLoginSuccess -> biometricLogin(event.email)

            is LoginEvent.QuickDemoLogin -> {
                // Demo access is checked here to show an error, and again inside quickDemoLogin,
                // which silently returns when the check fails.
                if (com.renvavex.core.base.FlavorConfig.isMock) {
                    quickDemoLogin(event.userType)
                } else {
                    updateStateFlow { it.copy(error = "Demo access is disabled in production") }
                }
            }

            is LoginEvent.SocialLoginClicked -> {
                socialLogin(event.provider, event.idToken, event.displayName, event.email, event.photoUrl)
            }

            is LoginEvent.RecentAccountClicked -> updateStateFlow {
                // The input mode is inferred from the saved identifier: one containing "@" selects
                // email mode, anything else selects the phone branch of validateInput, e.g.
                // "+15551234567" switches to phone mode; the password is left unchanged.
                it.copy(
                    email = event.account.email,
                    isLoginWithEmail = event.account.email.contains("@"),
                    error = null
                )
            }

            is LoginEvent.ErrorDismissed -> updateStateFlow {
                it.copy(error = null)
            }

            is LoginEvent.GuestLoginClicked -> guestLogin()

            else -> {
                // Other events not handled yet
            }
        }
    }
    private fun login() {
        // The state is captured once, so the coroutine below sends these credentials even if the
        // user edits the fields while the request is running.
        val state = uiState.value
        if (!validateInput(state)) {
            // Validation reports one generic message; it does not say which rule failed.
            updateStateFlow { it.copy(error = "Please check your input and try again") }
            return
        }

        updateStateFlow { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            try {
                val result = authRepository.login(state.email, state.password)
                if (result is Resource.Success) {
                    val authUser = result.data

                    // saveSession runs before the state update because the update reads
                    // UserSession.userType, which saveSession sets.
                    saveSession(authUser)
                    // A remembered sign-in offers biometric login next time
                    preferencesManager.setBiometricEnabled(state.rememberMe)

                    updateStateFlow {
                        it.copy(
                            isLoading = false,
                            isSuccess = true,
                            userType = UserSession.userType,
                            userId = authUser.userId,
                            userName = authUser.userName
                        )
                    }
                } else if (result is Resource.Error) {
                    updateStateFlow { it.copy(isLoading = false, error = result.message) }
                }
            } catch (e: Exception) {
                // Any exception from the repository call or from saveSession lands here and is
                // shown with this prefix.
                updateStateFlow { it.copy(isLoading = false, error = "Network error: ${e.message}") }
            }
        }
    }

    private fun biometricLogin(biometricEmail: String) {
        // An email carried by the event wins; a blank one falls back to storedEmail, and a null
        // stored email becomes "" and is rejected below.
        val emailToUse = biometricEmail.ifBlank { storedEmail.orEmpty() }
        if (emailToUse.isBlank()) {
            updateStateFlow { it.copy(error = "Biometric login failed: No email available") }
            return
        }

        updateStateFlow { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            try {
                // This path resolves the user only through userRepository by email; authRepository
                // is not called.
                val user = userRepository.getUserByEmail(emailToUse)
                if (user != null) {
                    // Convert domain User to AuthUser for consistent session handling
                    val authUser = AuthUser(
                        userId = user.id,
                        userName = user.name,
                        userType = user.userType,
                        email = user.email,
                        hasSubscription = user.isSubscribed,
                        onboardingCompleted = user.onboardingCompleted
                    )
                    
                    // saveSession is called with isGoogle false, so the stored Google flag is kept
                    // only if the existing record already had it.
                    saveSession(authUser)

                    updateStateFlow {
                        it.copy(
                            isLoading = false,
                            isSuccess = true,
                            userType = authUser.userType,
                            userId = authUser.userId,
                            userName = authUser.userName
                        )
                    }
                } else {
                    updateStateFlow { it.copy(isLoading = false, error = "Biometric login failed: User not found") }
                }
            } catch (e: Exception) {
                updateStateFlow { it.copy(isLoading = false, error = "Biometric login error: ${e.message}") }
            }
        }
    }

    private fun quickDemoLogin(userType: UserType) {
        if (!com.renvavex.core.base.FlavorConfig.isMock) return

        updateStateFlow { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            // The short pause keeps the loading state visible before the demo account appears.
            delay(500)

            val userId = "${userType.name.lowercase()}_demo_${System.currentTimeMillis()}"
            val name = "Demo ${userType.name.lowercase().replaceFirstChar { it.uppercase() }}"
            val email = "$userId@app.example"
            // The demo user gets its own role plus BUYER, or SUPPLIER when it already is a buyer:
            // BANK gives [BANK, BUYER] and BUYER gives [BUYER, SUPPLIER].
            val availableTypes = listOf(userType, UserType.BUYER.takeIf { userType != UserType.BUYER }
                ?: UserType.SUPPLIER)

            // The id of the matching role is the user id itself, and the other role gets a
            // suffixed id; for BANK both buyerId and supplierId are suffixed.
            val domainUser = User(
                id = userId,
                email = email,
                name = name,
                isSubscribed = true,
                subscriptionTier = SubscriptionTier.BASIC,
                userType = userType,
                availableRoles = availableTypes,
                buyerId = if (userType == UserType.BUYER) userId else "${userId}_buyer",
                supplierId = if (userType == UserType.SUPPLIER) userId else "${userId}_supplier"
            )

            // saveSession is bypassed here, so no recent account is recorded for demo users.
            userRepository.createUser(domainUser)
            UserSession.initializeFromUser(domainUser, onboardingCompleted = true)

            updateStateFlow {
                it.copy(
                    isLoading = false,
                    isSuccess = true,
                    userType = userType,
                    userId = userId,
                    userName = name
                )
            }
        }
    }

    private fun guestLogin() {
        updateStateFlow { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            delay(300)
            // Each guest login creates a new user id "guest_" plus the current millis, and it is
            // never reused or looked up afterwards.
            val userId = "guest_${System.currentTimeMillis()}"
            val user = User(
                id = userId,
                email = "$userId@app.example",
                name = "Guest",
                isSubscribed = false,
                userType = UserType.BUYER,
            )

            userRepository.createUser(user)
            // Guests are treated as onboarded
            UserSession.initializeFromUser(user, onboardingCompleted = true)

            updateStateFlow {
                it.copy(
                    isLoading = false,
                    isSuccess = true,
                    userType = UserType.BUYER,
                    userId = userId,
                    userName = "Guest"
                )
            }
        }
    }

    /**
     * The profile fields passed in by the UI take priority over what the auth repository returns,
     * and placeholder names and emails from the repository are dropped.
     */
    private fun socialLogin(provider: String, idToken: String, displayName: String? = null, email: String? = null, photoUrl: String? = null) {
        updateStateFlow { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            try {
                val result = authRepository.socialLogin(provider, idToken, displayName, email, photoUrl)
                if (result is Resource.Success) {
                    val authUser = result.data

                    // Prefer the provider's profile data over placeholder values in AuthUser
                    val actualUserName = when {
                        // Name resolution order: the UI display name, then the repository name
                        // unless blank or a known placeholder, then a name derived from the email,
                        // then "Renvavex User".
                        !displayName.isNullOrBlank() -> displayName
                        authUser.userName.isNotBlank() && authUser.userName != "Google User" && authUser.userName != "Renvavex User" -> authUser.userName
                        !email.isNullOrBlank() -> {
                            // Derive a name from the email (e.g., "first.last@mail.example" -> "First Last")
                            val namePart = email.substringBefore("@")
                            // The local part is split on ".", "_" and "-": "jane_doe-smith" gives
                            // "Jane Doe Smith", while "._" yields only empty parts that trim to ""
                            // and so fall back to "Renvavex User".
                            namePart.split(".", "_", "-")
                                .joinToString(" ") { it.replaceFirstChar { char -> char.uppercase() } }
                                .trim()
                                .ifBlank { "Renvavex User" }
                        }
                        else -> "Renvavex User"
                    }
                    
                    // An email starting with "google_user_" is treated as a placeholder and
                    // replaced by "", which saveSession then skips when merging and when pushing
                    // to UserSession.
                    val actualEmail = when {
                        !email.isNullOrBlank() -> email
                        authUser.email.isNotBlank() && !authUser.email.startsWith("google_user_") -> authUser.email
                        else -> "" // Don't use placeholder email
                    }
                    
                    // Only a null photoUrl falls back to the repository's image; a blank string
                    // passed by the UI is kept as is.
                    val actualPhotoUrl = photoUrl ?: authUser.profileImage

                    // AuthUser with the resolved profile data
                    val updatedAuthUser = authUser.copy(
                        userName = actualUserName,
                        email = actualEmail,
                        profileImage = actualPhotoUrl
                    )

                    // Social logins are saved as Google users
                    val domainUser = saveSession(updatedAuthUser, isGoogle = true)

                    // The id shown comes from domainUser, which can differ from the repository's
                    // userId when saveSession matched an existing user by email.
                    updateStateFlow {
                        it.copy(
                            isLoading = false,
                            isSuccess = true,
                            userType = UserSession.userType,
                            userId = domainUser.id,
                            userName = domainUser.name
                        )
                    }
                } else if (result is Resource.Error) {
                    updateStateFlow { it.copy(isLoading = false, error = result.message) }
                }
            } catch (e: Exception) {
                updateStateFlow { it.copy(isLoading = false, error = e.message ?: "Social login failed") }
            }
        }
    }

    /**
     * Looks up an existing user by id and then, if the email is non-blank, by email; it merges or
     * creates a User, writes it back, and makes UserSession and the recent-accounts list match it.
     * The returned User is the merged record.
     */
    private suspend fun saveSession(authUser: AuthUser, isGoogle: Boolean = false): User {
        // Try to find by ID first, then by email as fallback
        val existingUser = userRepository.getUserById(authUser.userId)
            ?: if (authUser.email.isNotBlank()) userRepository.getUserByEmail(authUser.email) else null

        // The auth result's type wins; otherwise the stored type is reused only when that user
        // finished onboarding. A stored user with onboardingCompleted false resolves to null,
        // which leaves UserSession.userType empty below.
        val userType = authUser.userType ?: if (existingUser?.onboardingCompleted == true) existingUser.userType else null

        // Merging keeps stored email and name when the incoming ones are blank or placeholders,
        // ORs the subscription and Google flags, and keeps the stored id.
        val domainUser = if (existingUser != null) {
            // UPDATE existing user locally while preserving its original ID
            existingUser.copy(
                email = if (authUser.email.isNotBlank() && !authUser.email.startsWith("google_user_")) authUser.email else existingUser.email,
                name = if (authUser.userName.isNotBlank() && authUser.userName != "Google User" && authUser.userName != "Renvavex User") authUser.userName else existingUser.name,
                profileImage = authUser.profileImage ?: existingUser.profileImage,
                isSubscribed = authUser.hasSubscription || existingUser.isSubscribed,
                userType = userType ?: existingUser.userType,
                isGoogleUser = isGoogle || existingUser.isGoogleUser,
                updatedAt = System.currentTimeMillis()
            )
        } else {
            // CREATE new user locally when none exists
            User(
                id = authUser.userId,
                email = authUser.email,
                name = authUser.userName,
                profileImage = authUser.profileImage,
                isSubscribed = authUser.hasSubscription,
                subscriptionTier = SubscriptionTier.BASIC,
                userType = userType ?: UserType.BUYER,
                availableRoles = listOf(
                    UserType.BUYER, UserType.SUPPLIER, UserType.BANK,
                    UserType.DELIVERER, UserType.PRICE_SEEKER, UserType.OTHER_SERVICE_PROVIDER
                ),
                isGoogleUser = isGoogle || UserSession.isGoogleUser()
            )
        }

        // createUser is called for both new and merged users, so it acts as the single write for
        // either case.
        userRepository.createUser(domainUser)

        // Use existing onboarding status if found
        val effectiveOnboarding = existingUser?.onboardingCompleted ?: authUser.onboardingCompleted

        // Initialize UserSession with consistent ID
        UserSession.initializeFromUser(domainUser, onboardingCompleted = effectiveOnboarding)
        
        // This overrides whatever initializeFromUser derived, so a null resolved type stays null
        // in UserSession even though domainUser itself falls back to the stored type or BUYER.
        if (userType == null) {
            UserSession.userType = null
        } else {
            UserSession.userType = userType
        }

        // Push profile fields to UserSession
        if (domainUser.name.isNotBlank()) UserSession.userName = domainUser.name
        // Blank values never overwrite what UserSession already holds.
        if (domainUser.email.isNotBlank()) UserSession.email = domainUser.email
        if (!domainUser.profileImage.isNullOrBlank()) {
            UserSession.profilePictureUrl = domainUser.profileImage
        }
        UserSession.isLoggedIn = true

        // The recent account uses the resolved type when there is one, otherwise the type stored
        // on domainUser.
        val recentAccount = RecentAccount(
            email = domainUser.email,
            userType = userType ?: domainUser.userType,
            name = domainUser.name
        )
        preferencesManager.saveRecentAccount(recentAccount)

        return domainUser
    }

    private fun validateInput(state: LoginState): Boolean {
        return state.email.isNotBlank() &&
                state.password.length >= 6 &&
                if (state.isLoginWithEmail) {
                    // Only the presence of "@" and "." is checked, not their order or position.
                    state.email.contains("@") && state.email.contains(".")
                } else {
                    state.email.length >= 10 && state.email.all { it.isDigit() || it == '+' }
                }
    }
}
