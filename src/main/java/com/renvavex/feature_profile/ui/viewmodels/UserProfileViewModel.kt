package com.renvavex.feature_profile.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for User Profile Screen
 * Loads user data and manages session operations
 */
@HiltViewModel
class UserProfileViewModel @Inject constructor(
    private val userRepository: UserRepository
) : BaseViewModel<UserProfileState, UserProfileEvent>(
    initialState = UserProfileState()
) {

    // One-shot flow: emits Unit after a role switch attempt + profile reload
    private val _roleSwitchedChannel = Channel<Unit>(Channel.BUFFERED)
    val roleSwitchedFlow: Flow<Unit> = _roleSwitchedChannel.receiveAsFlow()

    init {
        onEvent(UserProfileEvent.LoadProfile)
    }

    override fun onEvent(event: UserProfileEvent) {
        when (event) {
            is UserProfileEvent.LoadProfile -> loadUserProfile()
            is UserProfileEvent.Logout -> logout()
            is UserProfileEvent.SwitchRole -> switchRole(event.newRole)
        }
    }

    /**
     * Load user profile from repository and session.
     * Missing name, email or profile image are filled from the session.
     */
    fun loadUserProfile() {
        // Loading is set before the coroutine starts, so the screen sees it at once.
        updateStateFlow { it.copy(isLoading = true) }
        
        viewModelScope.launch {
            try {
                // Prefer the primary user's ID, fall back to the current user ID
                val userIdToLoad = UserSession.primaryUserId ?: UserSession.userId
                // Without any stored ID, the user in the state is left as it was.
                if (userIdToLoad == null) {
                    updateStateFlow { it.copy(isLoading = false, error = "Not logged in") }
                    return@launch
                }
                val user = userRepository.getUserById(userIdToLoad)
                val sessionUserType = UserSession.userType
                
                // Merge with session data if repository data is incomplete
                val enrichedUser = user?.let {
                    // If name is empty, use the name stored in the session
                    val finalName = if (it.name.isNotBlank()) {
                        it.name
                    } else {
                        // If the session has no name either, the blank name stays and the profile
                        // counts as incomplete.
                        UserSession.userName ?: it.name
                    }
                    
                    val finalEmail = if (it.email.isNotBlank()) {
                        it.email
                    } else {
                        UserSession.email ?: it.email
                    }
                    
                    // The session user type wins over the stored one, so after a role switch the
                    // screen shows the new role even when persisting it failed.
                    it.copy(
                        name = finalName,
                        email = finalEmail,
                        profileImage = it.profileImage ?: UserSession.profilePictureUrl,
                        // Override userType with the session user type if available
                        userType = sessionUserType ?: it.userType
                    )
                }
                
                val isComplete = checkProfileCompletion(enrichedUser)
                
                updateStateFlow { 
                    it.copy(
                        isLoading = false,
                        user = enrichedUser,
                        isProfileComplete = isComplete,
                        error = if (enrichedUser == null) "User not found" else null
                    )
                }
            } catch (e: Exception) {
                updateStateFlow { 
                    it.copy(
                        isLoading = false, 
                        error = e.message
                    )
                }
            }
        }
    }

    /**
     * Switch the active role for a multi-role account.
     * Updates the UserSession and persists availableRoles through the repository.
     */
    fun switchRole(newRole: UserType) {
        // Update UserSession immediately
        UserSession.switchActiveRole(newRole)
        UserSession.userType = newRole
        // The session is changed before anything is persisted, so if the repository update below
        // fails the session still holds newRole.

        viewModelScope.launch {
            try {
                val userId = UserSession.primaryUserId ?: UserSession.userId
                if (userId != null) {
                    val user = userRepository.getUserById(userId)
                    user?.let {
                        // distinct keeps a role from being listed twice, e.g. [BUYER] + BUYER
                        // stays [BUYER].
                        val updatedRoles = (it.availableRoles + newRole).distinct()
                        userRepository.updateUser(
                            it.copy(
                                userType = newRole,
                                availableRoles = updatedRoles,
                                updatedAt = System.currentTimeMillis()
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Non-critical, session already updated
            } finally {
                // Reload UI and signal the parent screen
                loadUserProfile()
                // loadUserProfile only launches its own coroutine and returns at once, so this
                // signal goes out before the reloaded profile reaches the state. The buffered
                // channel lets send return without waiting for a collector, and each value reaches
                // only one collector.
                _roleSwitchedChannel.send(Unit)
            }
        }
    }

    /**
     * Check if user profile has all required fields filled.
     * All users need a name, phone number and zone.
     * Non-buyers must also list at least one major product or service.
     */
    private fun checkProfileCompletion(user: User?): Boolean {
        // With no user the state already carries "User not found", so this reports complete rather
        // than also flagging missing fields.
        if (user == null) return true // No user: treated as complete
        
        // Required fields for all user types:
        if (user.name.isBlank()) return false
        if (user.phoneNumber.isNullOrBlank()) return false
        if (user.zone.isNullOrBlank()) return false // Location required
        
        // Role-specific requirements:
        return when (user.userType) {
            UserType.BUYER -> true
            else -> {
                // A null list and an empty list both count as incomplete for every non-buyer role.
                !user.majorProductsServices.isNullOrEmpty() // At least one service should be listed
            }
        }
    }

    /**
     * Logout user and clear session
     * Clears the current user from the repository and the session
     */
    fun logout() {
        viewModelScope.launch {
            try {
                // The session is cleared even when clearing the repository throws.
                userRepository.clearCurrentUser()
            } catch (e: Exception) {
                // Continue with logout
            }
            
            // Clear session
            UserSession.clearSession()
        }
    }
}
