package com.renvavex.core.mapping

import com.renvavex.core.database.entities.UserReportEntity
import com.renvavex.core.domain.models.ReportStatus
import com.renvavex.core.domain.models.ReportTargetType
import com.renvavex.core.domain.models.UserReport

/**
 * Extension function to convert UserReportEntity to domain UserReport
 */
fun UserReportEntity.toDomain(): UserReport {
    // Unknown enum names fall back to defaults, so an entity read here and saved back through
    // toEntity has that stored value replaced.
    return UserReport(
        id = id,
        reporterId = reporterId,
        targetType = try {
            // valueOf is case-sensitive and throws on any name not in the enum, which lands in the
            // fallback below.
            ReportTargetType.valueOf(targetType)
        } catch (e: Exception) {
            ReportTargetType.PRODUCT // Default to PRODUCT if invalid
        },
        targetId = targetId,
        reason = reason,
        description = description,
        timestamp = timestamp,
        status = try {
            ReportStatus.valueOf(status)
        } catch (e: Exception) {
            ReportStatus.PENDING // Default to PENDING if invalid
        },
        moderatorNotes = moderatorNotes
    )
}

/**
 * Extension function to convert domain UserReport to UserReportEntity
 */
fun UserReport.toEntity(): UserReportEntity {
    return UserReportEntity(
        id = id,
        reporterId = reporterId,
        targetType = targetType.name,
        targetId = targetId,
        reason = reason,
        description = description,
        timestamp = timestamp,
        status = status.name,
        moderatorNotes = moderatorNotes
    )
}
