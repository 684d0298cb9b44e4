package com.renvavex.core.repository

import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.UserReport
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for moderation operations.
 * Handles product review, reports, and flagged content management.
 */
interface ModeratorRepository {
    /**
     * Get all products pending approval
     */
    fun getPendingApprovalProducts(): Flow<List<Product>>

    /**
     * Get all flagged products requiring review
     */
    fun getFlaggedProducts(): Flow<List<Product>>

    /**
     * Get all pending user reports
     */
    fun getPendingReports(): Flow<List<UserReport>>

    /**
     * Update product moderation status
     * @param productId Product ID to update
     * @param status Moderation status
     * @param isFlagged Whether product is flagged
     */
    suspend fun updateProductModeration(
        productId: String,
        status: String,
        isFlagged: Boolean,
    ): Result<Boolean>

    /**
     * Submit a user report
     * @param reporterId ID of user submitting report
     * @param targetType Type of the reported target
     * @param targetId ID of reported item
     * @param reason Report reason
     * @param description Detailed description
     */
    suspend fun submitReport(
        reporterId: String,
        targetType: String,
        targetId: String,
        reason: String,
        description: String,
    ): Result<Boolean>

    /**
     * Resolve a user report
     * @param reportId Report ID to update
     * @param status Resolution status
     * @param notes Notes from moderator
     */
    suspend fun resolveReport(
        reportId: String,
        status: String,
        notes: String,
    ): Result<Boolean>
}
