/*
 * Runs the notification list screen by sending each event through onEvent to a handler that
 * launches a coroutine and reports results or errors into the shared state through
 * updateStateFlow. Loading first syncs from the remote source, then copies each list the
 * repository's flow emits into state. The mark-as-read handlers only call the repository and touch
 * state just to record an error.
 */
package com.renvavex.feature.notification.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.repository.NotificationRepository
import com.renvavex.core.utils.UserSession
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationListViewModel @Inject constructor(
    private val notificationRepository: NotificationRepository
) : BaseViewModel<NotificationListState, NotificationListEvent>(
    initialState = NotificationListState()
) {

    /**
     * Holds the running load, so a repeated LoadNotifications cancels the old sync-and-collect
     * first; without this, two collectors would both write notifications.
     */
    private var loadJob: Job? = null

    init {
        // Loading starts as soon as the view model is created, so the screen does not need to send
        // a first event.
        onEvent(NotificationListEvent.LoadNotifications)
    }

    override fun onEvent(event: NotificationListEvent) {
        when (event) {
            is NotificationListEvent.LoadNotifications -> loadNotifications()
            is NotificationListEvent.MarkAsRead -> markAsRead(event.notificationId)
            is NotificationListEvent.MarkAllAsRead -> markAllAsRead()
        }
    }

    private fun loadNotifications() {
        val userId = UserSession.userId
        if (userId == null) {
            updateStateFlow { it.copy(error = "User not logged in") }
            return
        }

        updateStateFlow { it.copy(isLoading = true, error = null) }

        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                // First sync from remote
                notificationRepository.syncNotifications(userId)

                // collectLatest keeps suspending while the flow emits, so this coroutine stays
                // alive until loadJob or viewModelScope is cancelled; each emission replaces the
                // list and clears isLoading.
                notificationRepository.getUserNotifications(userId).collectLatest { notifications ->
                    updateStateFlow {
                        it.copy(
                            notifications = notifications,
                            isLoading = false
                        )
                    }
                }
            } catch (e: Exception) {
                // Rethrowing means a cancel from loadJob?.cancel() is not reported as a load
                // failure.
                if (e is CancellationException) throw e
                updateStateFlow {
                    it.copy(
                        isLoading = false,
                        error = e.message ?: "Failed to load notifications"
                    )
                }
            }
        }
    }

    private fun markAsRead(id: String) {
        viewModelScope.launch {
            try {
                notificationRepository.markAsRead(id)
            } catch (e: Exception) {
                // A failure whose message is null sets error to null.
                updateStateFlow { it.copy(error = e.message) }
            }
        }
    }

    private fun markAllAsRead() {
        val userId = UserSession.userId
        // With no user this returns silently, while loadNotifications sets an error.
        if (userId == null) return

        viewModelScope.launch {
            try {
                notificationRepository.markAllAsRead(userId)
            } catch (e: Exception) {
                updateStateFlow { it.copy(error = e.message) }
            }
        }
    }
}
