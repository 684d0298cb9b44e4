package com.renvavex.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.base.models.PaymentStatus
import com.renvavex.core.base.models.PaymentType

/**
 * Payment transaction record.
 * Includes tax and reporting metadata.
 */
@Entity(tableName = "payment_transactions")
data class PaymentTransactionEntity(
    @PrimaryKey val transactionId: String,
    val userId: String,
    val amount: Double,
    val currency: String = "ETB",
    val provider: PaymentProvider,
    val providerTransactionId: String,
    val status: PaymentStatus,
    @ColumnInfo(name = "transactionDate") val timestamp: Long,
    val type: PaymentType,
    val metadata: String? = null,
    val orderId: String? = null,

    // Tax and reporting fields
    val taxpayerId: String? = null,
    val taxAmount: Double = 0.0,
    val isTaxReported: Boolean = false
)
