/*
 * Decides whether the current user may pick the ADMIN role and saves the role they choose. The
 * admin flag starts from a direct check of the session email, then the signed-in Firebase email.
 * If both fail, init looks up the stored user's email and may set the flag to true later.
 * selectRole reads that flag, updates the in-memory session, then writes the role to the
 * repository in a coroutine and calls onComplete.
 */
package com.renvavex.feature_auth.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UserTypeSelectionViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    // Estado para controlar si el usuario con el correo del admin está autorizado para elegir el rol de ADMIN
    private val _isAdminAllowed = MutableStateFlow(checkIfAdminAllowed())
    val isAdminAllowed: StateFlow<Boolean> = _isAdminAllowed.asStateFlow()

    init {
        viewModelScope.launch {
            // The repository lookup runs only after the direct check said no, and it runs
            // asynchronously. So isAdminAllowed can start false and turn true later, and an ADMIN
            // pick made before then is still rejected.
            if (!_isAdminAllowed.value) {
                // Fetch the stored user from the repository to check email
                val userId = UserSession.primaryUserId ?: UserSession.userId
                if (userId != null) {
                    try {
                        val user = userRepository.getUserById(userId)
                        // A null email gives null.equals(...), which is false. Surrounding spaces
                        // and letter case are ignored.
                        if (user?.email?.trim().equals("admin@mail.example", ignoreCase = true)) {
                            _isAdminAllowed.value = true
                        }
                    } catch (e: Exception) {
                        // Ignore
                    }
                }
            }
        }
    }

    /**
     * This runs while the field initializer runs, before init. An exception from Firebase counts
     * as no email.
     */
    private fun checkIfAdminAllowed(): Boolean {
        val sessionEmail = UserSession.email
        if (sessionEmail?.trim().equals("admin@mail.example", ignoreCase = true)) {
            return true
        }
        // Comprobar también desde Firebase
        val firebaseEmail = try {
            FirebaseAuth.getInstance().currentUser?.email
        } catch (e: Exception) { null }
        return firebaseEmail?.trim().equals("admin@mail.example", ignoreCase = true)
    }

    fun selectRole(userType: UserType, onComplete: () -> Unit) {
        // A rejected ADMIN pick returns without calling onComplete.
        if (userType == UserType.ADMIN && !_isAdminAllowed.value) {
            return // Prevenir acceso no autorizado a ADMIN
        }
        
        // The session role changes here even if the repository write below fails.
        UserSession.userType = userType
        UserSession.switchActiveRole(userType)
        
        viewModelScope.launch {
            try {
                val userId = UserSession.primaryUserId ?: UserSession.userId
                if (userId != null) {
                    val user = userRepository.getUserById(userId)
                    if (user != null) {
                        // distinct stops duplicates in availableRoles, so [ADMIN] plus ADMIN stays
                        // [ADMIN].
                        val updatedUser = user.copy(
                            userType = userType,
                            availableRoles = (user.availableRoles + userType).distinct(),
                            updatedAt = System.currentTimeMillis()
                        )
                        userRepository.updateUser(updatedUser)
                    }
                }
            } catch (e: Exception) {
                // Ignore
            } finally {
                // This runs after a save, a missing user, a null id or an exception alike.
                onComplete()
            }
        }
    }
}
