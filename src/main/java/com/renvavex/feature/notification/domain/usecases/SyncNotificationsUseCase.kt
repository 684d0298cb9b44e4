package com.renvavex.feature.notification.domain.usecases

import com.renvavex.core.repository.NotificationRepository
import javax.inject.Inject

class SyncNotificationsUseCase @Inject constructor(
    private val repository: NotificationRepository
) {
    /**
     * A failed sync throws, so callers can fall back to the local list.
     */
    suspend operator fun invoke(userId: String) {
        repository.syncNotifications(userId).getOrThrow()
    }
}
