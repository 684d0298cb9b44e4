/*
 * Records audit events in the local analytics table first and then, outside the mock flavour,
 * sends them to a remote ledger with a SHA-256 hash of the payload. logEvent writes locally on the
 * caller's dispatcher and then moves the network call to the IO dispatcher. Error responses and
 * exceptions there are only logged, never thrown, so callers cannot tell a pushed event from a
 * failed one.
 */
package com.renvavex.core.data.services

import android.util.Log
import com.renvavex.core.base.FlavorConfig
import com.renvavex.core.database.dao.AnalyticsDao
import com.renvavex.core.database.entities.AnalyticsEntity
import com.renvavex.core.domain.services.AuditLogger
import com.renvavex.core.network.api.ApiService
import com.renvavex.core.network.models.AuditEventRequest
import java.security.MessageDigest
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * AuditLogger that pushes events with a SHA-256 payload hash to the MESOB ledger.
 */
class MesobAuditLogger @Inject constructor(
    private val apiService: ApiService,
    private val analyticsDao: AnalyticsDao
) : AuditLogger {

    companion object {
        private const val TAG = "MesobAuditLogger"
    }

    override suspend fun logEvent(eventType: String, entityId: String, data: String, userId: String) {
        Log.d(TAG, "logEvent: type=$eventType entity=$entityId user=$userId")
        // Recorded on the device too, where the admin's audit logs read their events.
        analyticsDao.insertEvent(AnalyticsEntity(UUID.randomUUID().toString(), eventType, mapOf("entityId" to entityId, "data" to data), System.currentTimeMillis(), userId))

        // The mock check comes after the local insert, so the mock flavour still fills the local
        // audit logs.
        if (FlavorConfig.isMock) {
            Log.d(TAG, "[MOCK] Event recorded locally — no network call.")
            return
        }

        withContext(Dispatchers.IO) {
            try {
                // Fields are joined with | in the order type, entity, user, data, so changing the
                // order or the separator changes every hash.
                val payloadHash = computeSha256("$eventType|$entityId|$userId|$data")
                val request = AuditEventRequest(
                    eventType = eventType,
                    entityId = entityId,
                    userId = userId,
                    data = data,
                    hash = payloadHash,
                    timestamp = System.currentTimeMillis()
                )
                val response = apiService.logAuditEvent(request)
                if (response.isSuccessful) {
                    Log.d(TAG, "Event $eventType pushed to MESOB ledger ✓")
                } else {
                    Log.e(TAG, "MESOB API error ${response.code()}: ${response.message()}")
                }
            } catch (e: Exception) {
                // Catching here keeps a network failure from reaching the caller, and the local
                // record written above stays.
                Log.e(TAG, "Failed to push audit event to MESOB: ${e.message}")
            }
        }
    }

    private fun computeSha256(input: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(input.toByteArray(Charsets.UTF_8))
        // Each byte prints as two lowercase hex digits, so the result is always 64 characters, and
        // byte -1 prints as ff.
        return hashBytes.joinToString("") { "%02x".format(it) }
    }
}
