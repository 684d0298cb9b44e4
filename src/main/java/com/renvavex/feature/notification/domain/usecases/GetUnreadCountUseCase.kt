/*
 * Returns, in a suspend call, the repository's count of unread notifications for one user,
 * unchanged.
 */
package com.renvavex.feature.notification.domain.usecases

import com.renvavex.core.repository.NotificationRepository
import javax.inject.Inject

class GetUnreadCountUseCase @Inject constructor(
    private val repository: NotificationRepository
) {
    suspend operator fun invoke(userId: String): Int = repository.getUnreadNotificationCount(userId)
}
