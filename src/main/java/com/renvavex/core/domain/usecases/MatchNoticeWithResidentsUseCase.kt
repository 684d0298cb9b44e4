/*
 * Sends a notice promotion to the users the location repository finds in its region, zone, woreda
 * and kebele, saving one SYSTEM_INFO notification per distinct user in a single batch.
 */
package com.renvavex.core.domain.usecases

import com.renvavex.core.domain.models.Notification
import com.renvavex.core.domain.models.NotificationType
import com.renvavex.core.domain.models.Promotion
import com.renvavex.core.repository.LocationRepository
import com.renvavex.core.repository.NotificationRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class MatchNoticeWithResidentsUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository,
    private val locationRepository: LocationRepository
) {
    suspend operator fun invoke(notice: Promotion) {
        // Promotions of any other discount type are ignored and produce no notifications.
        if (notice.discountType != "NOTICE") return

        // Find users in the notice's area
        val regionParam = notice.region ?: ""
        // first() reads a single emission from the flow, and a null region is passed as an empty
        // string.
        val residents = locationRepository.getUsersInLocation(
            region = regionParam,
            zone = notice.zone,
            woreda = notice.woreda,
            kebele = notice.kebele
        ).first()

        // distinct() keeps a user with several matching location entries from getting the notice
        // twice.
        val residentIds = residents.map { it.userId }.distinct()

        if (residentIds.isEmpty()) return

        // relatedId and relatedType point each notification back to this notice's id.
        residentIds.map { userId ->
            Notification(
                id = UUID.randomUUID().toString(),
                userId = userId,
                title = "Public Notice: ${notice.code}",
                message = notice.description,
                isRead = false,
                updatedAt = System.currentTimeMillis(),
                createdAt = System.currentTimeMillis(),
                type = NotificationType.SYSTEM_INFO,
                relatedId = notice.id,
                relatedType = "notice"
            )
        }.let { notifications ->
            notificationRepository.createNotifications(notifications)
        }
    }
}
