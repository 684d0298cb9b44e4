/*
 * Serves moderation data from the report and product DAOs. It offers observed streams of pending
 * reports, flagged products and products awaiting approval, each mapped from entities to domain
 * models. Suspend writes file a report, change a product's moderation fields and set a report's
 * status. Each write catches exceptions into Result.failure, and success is always
 * Result.success(true).
 */
package com.renvavex.core.repository

import com.renvavex.core.database.dao.ProductDao
import com.renvavex.core.database.dao.UserReportDao
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.ReportTargetType
import com.renvavex.core.domain.models.UserReport
import com.renvavex.core.mapping.toDomain
import com.renvavex.core.mapping.toEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class ModeratorRepositoryImpl @Inject constructor(
    private val userReportDao: UserReportDao,
    private val productDao: ProductDao
) : ModeratorRepository {

    override fun getPendingReports(): Flow<List<UserReport>> {
        // Reports are selected by the literal status string "PENDING", so this stream emits a
        // fresh mapped list whenever the DAO's query result changes.
        return userReportDao.getReportsByStatus("PENDING").map { list ->
            list.map { it.toDomain() }
        }
    }

    override fun getFlaggedProducts(): Flow<List<Product>> {
        // Filtering runs in memory on every emission of the full product list rather than in a
        // query.
        return productDao.observeAllProducts().map { list ->
            list.filter { it.isFlagged }.map { it.toDomain() }
        }
    }

    override fun getPendingApprovalProducts(): Flow<List<Product>> {
        // A product is included only when its moderation status string equals "PENDING" exactly.
        return productDao.observeAllProducts().map { list ->
            list.filter { it.moderationStatus == "PENDING" }.map { it.toDomain() }
        }
    }

    override suspend fun submitReport(
        reporterId: String,
        targetType: String,
        targetId: String,
        reason: String,
        description: String
    ): Result<Boolean> {
        return try {
            val report = UserReport(
                reporterId = reporterId,
                // Unknown target types fall back to PRODUCT
                targetType = try { ReportTargetType.valueOf(targetType) } catch (e: Exception) { ReportTargetType.PRODUCT },
                targetId = targetId,
                reason = reason,
                description = description
            )
            userReportDao.insertReport(report.toEntity())
            Result.success(true)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun updateProductModeration(
        productId: String,
        status: String,
        isFlagged: Boolean
    ): Result<Boolean> {
        return try {
            // A missing product returns a failure right away instead of going through the catch
            // block.
            val product = productDao.getProductById(productId) ?: return Result.failure(Exception("Product not found"))
            // The loaded row is written back whole, with only moderation status, flag and
            // updatedAt (current epoch milliseconds) changed.
            productDao.insertProduct(product.copy(
                moderationStatus = status,
                isFlagged = isFlagged,
                updatedAt = System.currentTimeMillis()
            ))
            Result.success(true)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun resolveReport(
        reportId: String,
        status: String,
        notes: String
    ): Result<Boolean> {
        return try {
            // The DAO's result is not checked, so success here only means no exception was thrown.
            userReportDao.updateReportStatus(reportId, status, notes)
            Result.success(true)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
