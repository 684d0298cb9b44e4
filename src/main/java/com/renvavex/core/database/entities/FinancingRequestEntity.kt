/*
 * A Room row in financing_requests holding a borrower's loan request and the bank's optional rate
 * and terms.
 */
package com.renvavex.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Indexes on borrowerId and status serve lookups by borrower or by request state.
 */
@Entity(
    tableName = "financing_requests",
    indices = [
        Index(value = ["borrowerId"]),
        Index(value = ["status"])
    ]
)
/**
 * bankInterestRate lives in the column proposedInterestRate, so SQL queries must use that name.
 */
data class FinancingRequestEntity(
    @PrimaryKey
    val id: String,
    val borrowerId: String,
    val borrowerName: String,
    val requirementId: String?,
    val amountRequested: Double,
    val purpose: String,
    val durationMonths: Int,
    val collateralDetails: String?,
    val status: String,
    @ColumnInfo(name = "proposedInterestRate") val bankInterestRate: Double?,
    val bankTerms: String?,
    val createdAt: Long,
    val updatedAt: Long
)
