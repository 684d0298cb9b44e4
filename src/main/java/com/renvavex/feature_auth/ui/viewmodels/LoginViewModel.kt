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

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val preferencesManager: PreferencesManager
) : BaseViewModel<LoginState, LoginEvent>(LoginState()) {

    init {
        // Collect biometric status for UI
        viewModelScope.launch {
            preferencesManager.isBiometricEnabled()
                .collect { isEnabled ->
                    updateState { it.copy(isBiometricEnabled = isEnabled) }
                }
        }

        // Prefill the last used email while the email field is blank
        viewModelScope.launch {
            preferencesManager.getUserEmail()
                .collect { email ->
                    if (email != null && uiState.value.email.isBlank()) {
                        updateState { it.copy(email = email) }
                    }
                }
        }

        // Collect recent accounts from preferences
        viewModelScope.launch {
            preferencesManager.getRecentAccountsFlow()
                .collect { recentAccounts ->
                    updateState { it.copy(recentAccounts = recentAccounts) }
                }
        }
    }

    override fun onEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.LoginClicked -> login()

            is LoginEvent.EmailChanged -> updateState {
                it.copy(
                    email = event.email,
                    errorMessage = null
                )
            }

            is LoginEvent.PasswordChanged -> updateState {
                it.copy(
                    password = event.password,
                    errorMessage = null
                )
            }

            is LoginEvent.RememberMeChanged -> updateState {
                it.copy(rememberMe = event.remember)
            }

            is LoginEvent.LoginMethodChanged -> updateState {
                it.copy(isLoginWithEmail = event.isEmail)
            }

            is LoginEvent.BiometricLoginClicked -> {
                // No state change
            }

            is LoginEvent.BiometricLoginSuccess -> biometricLogin(event.email)

            is LoginEvent.QuickDemoLogin -> {
                if (com.renvavex.core.base.FlavorConfig.isMock) {
                    quickDemoLogin(event.userType)
                } else {
                    updateState { it.copy(errorMessage = "Demo access is disabled in production") }
                }
            }

            is LoginEvent.SocialLoginClicked -> {
                socialLogin(event.provider, event.idToken, event.displayName, event.email, event.photoUrl)
            }

            is LoginEvent.RecentAccountClicked -> updateState {
                it.copy(
                    email = event.account.email,
                    isLoginWithEmail = event.account.email.contains("@"),
                    errorMessage = null
                )
            }

            is LoginEvent.ErrorDismissed -> updateState {
                it.copy(errorMessage = null)
            }

            is LoginEvent.GuestLoginClicked -> guestLogin()

            else -> {
                // Other events not handled yet
            }
        }
    }
    private fun login() {
        val state = uiState.value
        if (!validateInput(state)) {
            updateState { it.copy(errorMessage = "Please check your input and try again") }
            return
        }

        updateState { it.copy(isLoading = true, errorMessage = null) }
        viewModelScope.launch {
            try {
                val result = authRepository.login(state.email, state.password)
                if (result is Resource.Success) {
                    val authUser = result.data

                    saveSession(authUser)

                    updateState {
                        it.copy(
                            isLoading = false,
                            isLoggedIn = true,
                            userType = UserSession.getUserType(),
                            userId = authUser.userId,
                            userName = authUser.userName
                        )
                    }
                } else if (result is Resource.Error) {
                    updateState { it.copy(isLoading = false, errorMessage = result.message) }
                }
            } catch (e: Exception) {
                updateState { it.copy(isLoading = false, errorMessage = "Network error: ${e.message}") }
            }
        }
    }

    private fun biometricLogin(biometricEmail: String) {
        val emailToUse = biometricEmail.ifBlank { uiState.value.email }
        if (emailToUse.isBlank()) {
            updateState { it.copy(errorMessage = "Biometric login failed: No email available") }
            return
        }

        updateState { it.copy(isLoading = true, errorMessage = null) }
        viewModelScope.launch {
            try {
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
                    
                    saveSession(authUser)

                    updateState {
                        it.copy(
                            isLoading = false,
                            isLoggedIn = true,
                            userType = authUser.userType,
                            userId = authUser.userId,
                            userName = authUser.userName
                        )
                    }
                } else {
                    updateState { it.copy(isLoading = false, errorMessage = "Biometric login failed: User not found") }
                }
            } catch (e: Exception) {
                updateState { it.copy(isLoading = false, errorMessage = "Biometric login error: ${e.message}") }
            }
        }
    }

    private fun quickDemoLogin(userType: UserType) {
        if (!com.renvavex.core.base.FlavorConfig.isMock) return

        updateState { it.copy(isLoading = true, errorMessage = null) }
        viewModelScope.launch {
            delay(500)

            val userId = "${userType.name.lowercase()}_demo_${System.currentTimeMillis()}"
            val name = "Demo ${userType.name.lowercase().replaceFirstChar { it.uppercase() }}"
            val email = "$userId@app.example"
            val availableTypes = listOf(userType, UserType.BUYER.takeIf { userType != UserType.BUYER }
                ?: UserType.SUPPLIER)

            val domainUser = User(
                id = userId,
                email = email,
                name = name,
                isSubscribed = true,
                subscriptionTier = SubscriptionTier.BASIC,
                userType = userType,
                availableUserTypes = availableTypes,
                buyerId = if (userType == UserType.BUYER) userId else "${userId}_buyer",
                supplierId = if (userType == UserType.SUPPLIER) userId else "${userId}_supplier"
            )

            userRepository.createUser(domainUser)
            UserSession.initializeFromUser(domainUser, isOnboardingCompleted = true)

            updateState {
                it.copy(
                    isLoading = false,
                    isLoggedIn = true,
                    userType = userType,
                    userId = userId,
                    userName = name
                )
            }
        }
    }

    private fun guestLogin() {
        updateState { it.copy(isLoading = true, errorMessage = null) }
        viewModelScope.launch {
            delay(300)
            val userId = "guest_${System.currentTimeMillis()}"
            val user = User(
                id = userId,
                email = "$userId@app.example",
                name = "Guest",
                isSubscribed = false,
                userType = UserType.BUYER,
                isGuest = true
            )

            userRepository.createUser(user)
            // Guests are treated as onboarded
            UserSession.initializeFromUser(user, isOnboardingCompleted = true)

            updateState {
                it.copy(
                    isLoading = false,
                    isLoggedIn = true,
                    userType = UserType.BUYER,
                    userId = userId,
                    userName = "Guest"
                )
            }
        }
    }

    private fun socialLogin(provider: String, idToken: String, displayName: String? = null, email: String? = null, photoUrl: String? = null) {
        updateState { it.copy(isLoading = true, errorMessage = null) }
        viewModelScope.launch {
            try {
                val result = authRepository.socialLogin(provider, idToken, displayName, email, photoUrl)
                if (result is Resource.Success) {
                    val authUser = result.data

                    // Prefer the provider's profile data over placeholder values in AuthUser
                    val actualUserName = when {
                        !displayName.isNullOrBlank() -> displayName
                        authUser.userName.isNotBlank() && authUser.userName != "Google User" && authUser.userName != "Renvavex User" -> authUser.userName
                        !email.isNullOrBlank() -> {
                            // Derive a name from the email (e.g., "first.last@mail.example" -> "First Last")
                            val namePart = email.substringBefore("@")
                            namePart.split(".", "_", "-")
                                .joinToString(" ") { it.replaceFirstChar { char -> char.uppercase() } }
                                .trim()
                                .ifBlank { "Renvavex User" }
                        }
                        else -> "Renvavex User"
                    }
                    
                    val actualEmail = when {
                        !email.isNullOrBlank() -> email
                        authUser.email.isNotBlank() && !authUser.email.startsWith("google_user_") -> authUser.email
                        else -> "" // Don't use placeholder email
                    }
                    
                    val actualPhotoUrl = photoUrl ?: authUser.profileImage

                    // AuthUser with the resolved profile data
                    val updatedAuthUser = authUser.copy(
                        userName = actualUserName,
                        email = actualEmail,
                        profileImage = actualPhotoUrl
                    )

                    // Social logins are saved as Google users
                    val domainUser = saveSession(updatedAuthUser, isGoogle = true)

                    updateState {
                        it.copy(
                            isLoading = false,
                            isLoggedIn = true,
                            userType = UserSession.getUserType(),
                            userId = domainUser.id,
                            userName = domainUser.name
                        )
                    }
                } else if (result is Resource.Error) {
                    updateState { it.copy(isLoading = false, errorMessage = result.message) }
                }
            } catch (e: Exception) {
                updateState { it.copy(isLoading = false, errorMessage = e.message ?: "Social login failed") }
            }
        }
    }

    private suspend fun saveSession(authUser: AuthUser, isGoogle: Boolean = false): User {
        // Try to find by ID first, then by email as fallback
        val existingUser = userRepository.getUserById(authUser.userId)
            ?: if (authUser.email.isNotBlank()) userRepository.getUserByEmail(authUser.email) else null

        val userType = authUser.userType ?: if (existingUser?.onboardingCompleted == true) existingUser.userType else null

        val domainUser = if (existingUser != null) {
            // UPDATE existing user locally while preserving its original ID
            existingUser.copy(
                email = if (authUser.email.isNotBlank() && !authUser.email.startsWith("google_user_")) authUser.email else existingUser.email,
                name = if (authUser.userName.isNotBlank() && authUser.userName != "Google User" && authUser.userName != "Renvavex User") authUser.userName else existingUser.name,
                profileImage = authUser.profileImage ?: existingUser.profileImage,
                isSubscribed = authUser.hasSubscription || existingUser.isSubscribed,
                userType = userType ?: existingUser.userType,
                isGoogleUser = isGoogle || existingUser.isGoogleUser,
                lastLoginTime = System.currentTimeMillis()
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
                availableUserTypes = listOf(
                    UserType.BUYER, UserType.SUPPLIER, UserType.BANK,
                    UserType.DELIVERER, UserType.PRICE_SEEKER, UserType.OTHER_SERVICE_PROVIDER
                ),
                isGuest = false,
                isGoogleUser = isGoogle || UserSession.isGoogleUser()
            )
        }

        userRepository.createUser(domainUser)

        // Use existing onboarding status if found
        val effectiveOnboarding = existingUser?.onboardingCompleted ?: authUser.onboardingCompleted

        // Initialize UserSession with consistent ID
        UserSession.initializeFromUser(domainUser, isOnboardingCompleted = effectiveOnboarding)
        
        if (userType == null) {
            UserSession.setUserType(null)
        } else {
            UserSession.setUserType(userType)
        }

        // Push profile fields to UserSession
        if (domainUser.name.isNotBlank()) UserSession.setUserName(domainUser.name)
        if (domainUser.email.isNotBlank()) UserSession.email = domainUser.email
        if (!domainUser.profileImage.isNullOrBlank()) {
            UserSession.setProfilePictureUrl(domainUser.profileImage)
        }
        UserSession.loggedIn = true

        val recentAccount = RecentAccount(
            email = domainUser.email,
            userType = userType ?: domainUser.userType,
            userName = domainUser.name
        )
        preferencesManager.saveRecentAccount(recentAccount)

        return domainUser
    }

    private fun validateInput(state: LoginState): Boolean {
        return state.email.isNotBlank() &&
                state.password.length >= 6 &&
                if (state.isLoginWithEmail) {
                    state.email.contains("@") && state.email.contains(".")
                } else {
                    state.email.length >= 10 && state.email.all { it.isDigit() || it == '+' }
                }
    }
}
