package com.renvavex.feature_settings.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.datastore.PreferencesManager
import com.renvavex.core.domain.services.EidService
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.Resource
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val preferencesManager: PreferencesManager,
    private val eidService: EidService
) : BaseViewModel<SettingsState, SettingsEvent>(SettingsState()) {

    init {
        loadSettings()
    }

    private fun loadSettings() {
        // Session values fill the state at once so verification status shows before the repository
        // lookup finishes.
        updateState {
            it.copy(
                isFaydaVerified = UserSession.isIdentityVerified,
                faydaNationalId = UserSession.faydaId
            )
        }

        // Each flow gets its own coroutine because collect suspends until viewModelScope is
        // cancelled; a shared coroutine would never reach the next flow.
        viewModelScope.launch {
            preferencesManager.themeModeFlow.collect { theme ->
                updateState { it.copy(themeMode = theme) }
            }
        }

        viewModelScope.launch {
            preferencesManager.languageFlow.collect { lang ->
                updateState { it.copy(language = lang) }
                // Stored language changes are also pushed into UserSession, not just the screen
                // state.
                UserSession.setLanguage(lang)
            }
        }

        viewModelScope.launch {
            preferencesManager.notificationsEnabledFlow.collect { enabled ->
                updateState { it.copy(notificationsEnabled = enabled) }
            }
        }

        viewModelScope.launch {
            preferencesManager.profileMatchNotificationsFlow.collect { enabled ->
                updateState { it.copy(profileMatchNotificationsEnabled = enabled) }
            }
        }

        viewModelScope.launch {
            preferencesManager.appBackgroundFlow.collect { bg ->
                updateState { it.copy(appBackground = bg) }
            }
        }

        viewModelScope.launch {
            // With no session user or no stored user, the state keeps the session values set at
            // the start.
            val userId = UserSession.userId ?: return@launch
            val user = userRepository.getUserById(userId) ?: return@launch
            // Verified if either the stored user or the current session says so
            val kycVerified = user.isVerified || UserSession.isIdentityVerified
            val resolvedId = user.nationalId ?: UserSession.faydaId
            // The repository's profile-match flag overrides the preference flow's value until that
            // flow emits again, so whichever arrives last wins.
            updateState {
                it.copy(
                    profileMatchNotificationsEnabled = user.profileMatchNotificationsEnabled,
                    isFaydaVerified = kycVerified,
                    faydaNationalId = resolvedId
                )
            }
            // Only promotes the session to verified, never demotes it; the stored id is kept when
            // both sources lack one.
            if (kycVerified && !UserSession.isIdentityVerified) {
                UserSession.isIdentityVerified = true
                resolvedId?.let { UserSession.faydaId = it }
            }
        }
    }

    override fun onEvent(event: SettingsEvent) {
        when (event) {
            is SettingsEvent.ToggleNotifications -> {
                // Optimistic update; the persisted value comes back through the preference flow.
                updateState { it.copy(notificationsEnabled = event.enabled) }
                viewModelScope.launch {
                    preferencesManager.setNotificationsEnabled(event.enabled)
                }
            }
            is SettingsEvent.ToggleProfileMatchNotifications -> {
                updateState { it.copy(profileMatchNotificationsEnabled = event.enabled) }
                viewModelScope.launch {
                    preferencesManager.setProfileMatchNotifications(event.enabled)
                    // Remote update failures are swallowed; the local preference is already saved,
                    // so the two can differ.
                    UserSession.userId?.let { id ->
                        try {
                            userRepository.updateProfileMatchNotifications(id, event.enabled)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            is SettingsEvent.ChangeLanguage -> {
                UserSession.setLanguage(event.language)
                updateState { it.copy(language = event.language) }
                viewModelScope.launch {
                    preferencesManager.setLanguage(event.language)
                }
            }
            is SettingsEvent.ChangeTheme -> {
                updateState { it.copy(themeMode = event.theme) }
                viewModelScope.launch {
                    preferencesManager.setThemeMode(event.theme)
                }
            }
            is SettingsEvent.ChangeBackground -> {
                updateState { it.copy(appBackground = event.background) }
                viewModelScope.launch {
                    preferencesManager.setAppBackground(event.background)
                }
            }
            is SettingsEvent.VerifyFayda -> {
                // Clears earlier success and error first so stale feedback isn't shown during a
                // new attempt.
                updateState { it.copy(isVerifyingFayda = true, faydaVerificationSuccess = false, faydaError = null) }
                viewModelScope.launch {
                    when (val result = eidService.verifyIdentity(event.nationalId, event.fullName)) {
                        is Resource.Success -> {
                            updateState {
                                it.copy(
                                    isFaydaVerified = true,
                                    faydaNationalId = event.nationalId.trim(),
                                    isVerifyingFayda = false,
                                    faydaVerificationSuccess = true
                                )
                            }
                        }
                        is Resource.Error -> {
                            // A null message falls back to a fixed text, so faydaError is never
                            // null after a failure.
                            updateState {
                                it.copy(
                                    isVerifyingFayda = false,
                                    faydaError = result.message ?: "Fayda eKYC verification failed."
                                )
                            }
                        }
                        else -> updateState { it.copy(isVerifyingFayda = false) }
                    }
                }
            }
            is SettingsEvent.ClearFaydaFeedback -> {
                updateState { it.copy(faydaError = null, faydaVerificationSuccess = false) }
            }
            is SettingsEvent.DeleteAccount -> {
                // Each cleanup step has its own try so one failure doesn't skip the rest; the
                // session is cleared and completion reported even if every step fails.
                updateState { it.copy(isDeletingAccount = true) }
                viewModelScope.launch {
                    UserSession.userId?.let { id ->
                        try {
                            userRepository.deleteUser(id)
                        } catch (e: Exception) {
                        }
                    }
                    try {
                        userRepository.clearCurrentUser()
                    } catch (e: Exception) {
                    }
                    try {
                        preferencesManager.clearUserData()
                    } catch (e: Exception) {
                    }
                    UserSession.clearSession()
                    updateState { it.copy(isDeletingAccount = false, isDeleteAccountCompleted = true) }
                }
            }
            is SettingsEvent.Logout -> {
                // Logout clears only the current user and the session; stored preferences and
                // screen state are left as they are.
                viewModelScope.launch {
                    try {
                        userRepository.clearCurrentUser()
                    } catch (e: Exception) {
                    }
                    UserSession.clearSession()
                }
            }
        }
    }
}
