/*
 * Holds the settings screen state, seeding it from UserSession and then keeping it in step with
 * PreferencesManager flows and the stored user record. UI actions arrive through onEvent, and most
 * of them update state at once before persisting in a coroutine, so the screen shows a change
 * before storage finishes. Identity verification calls EidService and reports progress, success or
 * error through state fields. Account deletion and logout clear the repository, preferences and
 * the shared UserSession, which this class both reads and writes.
 */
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

    /**
     * Runs once per ViewModel instance, so the collectors below start at creation and run until
     * viewModelScope is cancelled.
     */
    init {
        loadSettings()
    }

    private fun loadSettings() {
        // Session values go in first, so identity data is present before the repository lookup
        // below, which may replace them.
        updateStateFlow {
            it.copy(
                isIdentityVerified = UserSession.isIdentityVerified,
                faydaId = UserSession.faydaId
            )
        }

        // Each flow gets its own coroutine because collect suspends while its flow stays open; in
        // one shared coroutine, a later collector would not start until the earlier flow ended.
        viewModelScope.launch {
            preferencesManager.themeModeFlow.collect { theme ->
                updateStateFlow { it.copy(themeMode = theme) }
            }
        }

        viewModelScope.launch {
            preferencesManager.languageFlow.collect { lang ->
                updateStateFlow { it.copy(language = lang) }
                // Mirrors the stored language into the session so code that reads UserSession sees
                // the same value as the screen.
                UserSession.language = lang
            }
        }

        viewModelScope.launch {
            preferencesManager.notificationsEnabledFlow.collect { enabled ->
                updateStateFlow { it.copy(isNotificationsEnabled = enabled) }
            }
        }

        viewModelScope.launch {
            preferencesManager.profileMatchNotificationsFlow.collect { enabled ->
                updateStateFlow { it.copy(isProfileMatchNotificationsEnabled = enabled) }
            }
        }

        viewModelScope.launch {
            preferencesManager.appBackgroundFlow.collect { bg ->
                updateStateFlow { it.copy(appBackground = bg) }
            }
        }

        viewModelScope.launch {
            // With no logged-in user or no stored record, the session-seeded values from above
            // stay as they are.
            val userId = UserSession.userId ?: return@launch
            val user = userRepository.getUserById(userId) ?: return@launch
            // Verified if either the stored user or the current session says so
            val kycVerified = user.isVerified || UserSession.isIdentityVerified
            // The stored national ID wins, and the session faydaId is used only when the record
            // has none.
            val resolvedId = user.nationalId ?: UserSession.faydaId
            // This overwrites the profile-match value set by the preference collector with the
            // stored user's value, so whichever update runs last decides what is shown.
            updateStateFlow {
                it.copy(
                    isProfileMatchNotificationsEnabled = user.profileMatchNotificationsEnabled,
                    isIdentityVerified = kycVerified,
                    faydaId = resolvedId
                )
            }
            // This only upgrades the session. If user.isVerified is true and the session flag is
            // false, the flag becomes true and faydaId is set when resolvedId is non-null. An
            // unverified record never clears the flag.
            if (kycVerified && !UserSession.isIdentityVerified) {
                UserSession.isIdentityVerified = true
                resolvedId?.let { UserSession.faydaId = it }
            }
        }
    }

    override fun onEvent(event: SettingsEvent) {
        when (event) {
            is SettingsEvent.ToggleNotifications -> {
                // State changes first so the switch responds at once, and the write to preferences
                // follows asynchronously.
                updateStateFlow { it.copy(isNotificationsEnabled = event.enabled) }
                viewModelScope.launch {
                    preferencesManager.setNotificationsEnabled(event.enabled)
                }
            }
            is SettingsEvent.ToggleProfileMatchNotifications -> {
                updateStateFlow { it.copy(isProfileMatchNotificationsEnabled = event.enabled) }
                viewModelScope.launch {
                    preferencesManager.setProfileMatchNotifications(event.enabled)
                    // The record is synced only when a user is logged in. If that update throws,
                    // the error is dropped and the local preference stays set.
                    UserSession.userId?.let { id ->
                        try {
                            userRepository.updateProfileMatchNotifications(id, event.enabled)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            is SettingsEvent.ChangeLanguage -> {
                // The session language is set before the preference write. The languageFlow
                // collector sets it again once the stored value emits.
                UserSession.language = event.language
                updateStateFlow { it.copy(language = event.language) }
                viewModelScope.launch {
                    preferencesManager.setLanguage(event.language)
                }
            }
            is SettingsEvent.ChangeTheme -> {
                updateStateFlow { it.copy(themeMode = event.theme) }
                viewModelScope.launch {
                    preferencesManager.setThemeMode(event.theme)
                }
            }
            is SettingsEvent.ChangeBackground -> {
                updateStateFlow { it.copy(appBackground = event.background) }
                viewModelScope.launch {
                    preferencesManager.setAppBackground(event.background)
                }
            }
            is SettingsEvent.VerifyFayda -> {
                // Resets the earlier outcome flags so an old success or error is not shown while a
                // new request runs.
                updateStateFlow { it.copy(isVerifyingFayda = true, faydaVerificationSuccess = false, faydaVerificationError = null) }
                viewModelScope.launch {
                    when (val result = eidService.verifyIdentity(event.nationalId, event.fullName)) {
                        is Resource.Success -> {
                            updateStateFlow {
                                it.copy(
                                    isIdentityVerified = true,
                                    faydaId = event.nationalId.trim(),
                                    isVerifyingFayda = false,
                                    faydaVerificationSuccess = true
                                )
                            }
                        }
                        is Resource.Error -> {
                            updateStateFlow {
                                it.copy(
                                    isVerifyingFayda = false,
                                    faydaVerificationError = result.message ?: "Fayda eKYC verification failed."
                                )
                            }
                        }
                        else -> updateStateFlow { it.copy(isVerifyingFayda = false) }
                    }
                }
            }
            is SettingsEvent.ClearFaydaFeedback -> {
                // Clears the one-shot verification feedback so it is not shown again.
                updateStateFlow { it.copy(faydaVerificationError = null, faydaVerificationSuccess = false) }
            }
            is SettingsEvent.DeleteAccount -> {
                // A failed remote delete stops here with the session kept; after it, each local
                // cleanup step has its own try so one failure doesn't skip the rest.
                updateStateFlow { it.copy(isDeletingAccount = true) }
                viewModelScope.launch {
                    // With no userId, the remote delete is skipped and local cleanup still runs.
                    UserSession.userId?.let { id ->
                        try {
                            userRepository.deleteUser(id)
                        } catch (e: Exception) {
                            updateStateFlow { it.copy(isDeletingAccount = false) }
                            return@launch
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
                    // The accountDeleted flag is set only after the session is cleared, so the
                    // screen can react to the completed deletion.
                    updateStateFlow { it.copy(isDeletingAccount = false, accountDeleted = true) }
                }
            }
            is SettingsEvent.Logout -> {
                // Clears the current user and the session but sets no state field and leaves the
                // stored preferences untouched.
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
