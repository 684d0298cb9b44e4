/*
 * Returns the repository's flow of one user's unread notifications, passing each emitted list
 * through without further filtering.
 */
package com.renvavex.feature.notification.domain.usecases

import com.renvavex.core.domain.models.Notification
import com.renvavex.core.repository.NotificationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetUnreadNotificationsUseCase @Inject constructor(
    private val repository: NotificationRepository
) {
    operator fun invoke(userId: String): Flow<List<Notification>> = repository.getUnreadNotifications(userId)
}
