/*
 * Forwards every analytics event to the injected manager and, for a fixed set of event names, also
 * stores a copy through the DAO, tagged with the current session user. Reads go back through the
 * DAO as flows. Each stored entity is mapped to a record whose params are serialized to JSON by
 * one shared Gson instance. Reads and writes share only the DAO; nothing is read back from the
 * manager.
 */
package com.renvavex.core.repository

import com.google.gson.Gson
import com.renvavex.core.analytics.AnalyticsEvent
import com.renvavex.core.analytics.AnalyticsManager
import com.renvavex.core.database.dao.AnalyticsDao
import com.renvavex.core.database.entities.AnalyticsEntity
import com.renvavex.core.utils.UserSession
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class AnalyticsRepositoryImpl @Inject constructor(
    private val analyticsDao: AnalyticsDao,
    private val analyticsManager: AnalyticsManager
) : AnalyticsRepository {
    private val gson = Gson()

    override suspend fun logEvent(event: AnalyticsEvent) {
        // Always send to the registered manager
        analyticsManager.logEvent(event)

        // Also store selected events locally
        if (event.name in listOf(
                "notification_opened",
                "notification_received",
                "promotion_purchased",
                "ai_matching_used",
                "order_commission_earned",
                "product_posted",
                "requirement_posted"
            )) {
            // Events logged with no session user are stored under "anonymous", so
            // getEventsByUser("anonymous") returns them.
            val userId = UserSession.userId ?: "anonymous"
            // Each row gets a fresh random UUID, so logging the same event twice stores two rows.
            analyticsDao.insertEvent(
                AnalyticsEntity(
                    id = UUID.randomUUID().toString(),
                    eventName = event.name,
                    params = event.params,
                    timestamp = System.currentTimeMillis(),
                    userId = userId
                )
            )
        }
    }

    override fun getEventsByUser(userId: String): Flow<List<AnalyticsRecord>> {
        return analyticsDao.getEventsByUser(userId).map { entities ->
            entities.map { it.toDomain(gson) }
        }
    }

    override fun getEventsByType(eventName: String, userId: String): Flow<List<AnalyticsRecord>> {
        return analyticsDao.getEventsByType(eventName, userId).map { entities ->
            entities.map { it.toDomain(gson) }
        }
    }

    private fun AnalyticsEntity.toDomain(gson: Gson): AnalyticsRecord {
        return AnalyticsRecord(
            id = id,
            eventName = eventName,
            paramsJson = gson.toJson(params),
            timestamp = timestamp,
            userId = userId
        )
    }
}
