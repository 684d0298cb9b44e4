/*
 * Syncs the session user's notifications when the view model is created, and again on each Refresh
 * event. uiState carries only the loading flag and an error message. loadData returns at once when
 * there is no session user, leaving the state as it was. Each run sets isLoading, waits for the
 * sync, then clears isLoading and sets or clears error from the Result.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.NotificationRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Brings the signed-in user's notifications up to date while the buyer sets notification
 * preferences. Refresh syncs again.
 */
@HiltViewModel
class NotificationPreferencesViewModel @Inject constructor(
    private val notificationRepository: NotificationRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(NotificationPreferencesUiState())
    val uiState: StateFlow<NotificationPreferencesUiState> = _uiState.asStateFlow()

    init {
        loadData()
    }

    fun loadData() {
        val userId = UserSession.userId ?: return
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)
            // A thrown exception is turned into a failure Result, so the update below handles a
            // returned failure and a throw the same way.
            val result = try {
                notificationRepository.syncNotifications(userId)
            } catch (e: Exception) {
                Result.failure(e)
            }
            // Copying the current value keeps the other fields. A success sets error back to null,
            // which removes a message left by an earlier failed run.
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                error = result.exceptionOrNull()?.let { "Failed to load data: ${it.message}" }
            )
        }
    }

    fun onEvent(event: NotificationPreferencesEvent) {
        when (event) {
            is NotificationPreferencesEvent.Refresh -> loadData()
        }
    }
}
