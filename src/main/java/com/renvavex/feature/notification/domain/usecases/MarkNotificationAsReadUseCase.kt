/*
 * Suspends while the repository marks one notification read by id, returning its result unchanged.
 */
package com.renvavex.feature.notification.domain.usecases

import com.renvavex.core.repository.NotificationRepository
import javax.inject.Inject

class MarkNotificationAsReadUseCase @Inject constructor(
    private val repository: NotificationRepository
) {
    suspend operator fun invoke(notificationId: String) = repository.markAsRead(notificationId)
}
