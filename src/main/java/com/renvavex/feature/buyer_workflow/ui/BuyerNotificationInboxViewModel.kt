/*
 * Drives the buyer notification inbox through a single StateFlow that the UI observes. Loading
 * starts in init and again on each Refresh event. It reads the user from UserSession, then
 * collects the repository's notification flow, and each emission replaces the list and clears any
 * error. MarkAsRead events go straight to the repository without touching the state.
 */
package com.renvavex.feature.buyer_workflow.ui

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

@HiltViewModel
class BuyerNotificationInboxViewModel @Inject constructor(
    private val notificationRepository: NotificationRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(BuyerNotificationInboxUiState())
    val uiState: StateFlow<BuyerNotificationInboxUiState> = _uiState.asStateFlow()

    init {
        loadData()
    }

    /**
     * Each call launches a new coroutine; collectors started by earlier calls are not cancelled
     * here and keep running in viewModelScope.
     */
    fun loadData() {
        viewModelScope.launch {
            // With no user, loading stops and an error is set, but any notifications already shown
            // stay because copy keeps them.
            val userId = UserSession.userId ?: run {
                _uiState.value = _uiState.value.copy(isLoading = false, error = "User not logged in")
                return@launch
            }

            try {
                _uiState.value = _uiState.value.copy(isLoading = true)
                // collect suspends for as long as the flow emits, so this coroutine keeps updating
                // the state on every later change.
                notificationRepository.getUserNotifications(userId).collect { data ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        notifications = data,
                        error = null
                    )
                }
            } catch (e: Exception) {
                // This catch also covers exceptions thrown by the flow after earlier emissions
                // have already updated the list.
                _uiState.value = _uiState.value.copy(isLoading = false, error = "Failed to load notifications: ${e.message}")
            }
        }
    }

    fun onEvent(event: BuyerNotificationInboxEvent) {
        when (event) {
            is BuyerNotificationInboxEvent.Refresh -> loadData()
            is BuyerNotificationInboxEvent.MarkAsRead -> markAsRead(event.notificationId)
        }
    }

    /**
     * Failures are swallowed, and the state is not changed here; any change in read status has to
     * arrive through the flow collected in loadData.
     */
    private fun markAsRead(notificationId: String) {
        viewModelScope.launch {
            try {
                notificationRepository.markAsRead(notificationId)
            } catch (e: Exception) {
                // Ignore error for marking read
            }
        }
    }
}
