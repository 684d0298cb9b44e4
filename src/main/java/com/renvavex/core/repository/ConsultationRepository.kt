/*
 * Declares one suspend call that turns a user's free-text query into a ConsultationResult.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.ConsultationResult

interface ConsultationRepository {
    suspend fun runConsultation(userId: String, query: String): ConsultationResult
}
