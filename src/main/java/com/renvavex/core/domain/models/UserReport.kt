/*
 * Records one report about a target; unless given, id is a fresh random UUID, timestamp the
 * creation time, and status PENDING.
 */
package com.renvavex.core.domain.models

import java.util.UUID

data class UserReport(
    val id: String = UUID.randomUUID().toString(),
    val reporterId: String,
    val targetType: ReportTargetType,
    val targetId: String,
    val reason: String,
    val description: String?,
    val timestamp: Long = System.currentTimeMillis(),
    val status: ReportStatus = ReportStatus.PENDING,
    val moderatorNotes: String? = null
)
