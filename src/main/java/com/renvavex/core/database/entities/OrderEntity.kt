/*
 * Maps one order to a row of the Room table "orders", with status, delivery, refund and rating
 * data held as plain strings, numbers and flags. Several Kotlin properties are stored under other
 * column names (userId as buyerId, totalAmount as total, cancellationReason as refundReason), so
 * SQL queries must use the column names.
 */
package com.renvavex.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The indices cover buyerId, productId, sellerId, status and the four address levels, so lookups
 * by party, status or area can avoid full table scans. Each index refers to a column name, such as
 * buyerId, not to the Kotlin property name.
 */
@Entity(
    tableName = "orders",
    indices = [
        Index(value = ["buyerId"]),
        Index(value = ["productId"]),
        Index(value = ["sellerId"]),
        Index(value = ["status"]),
        Index(value = ["region"]),
        Index(value = ["zone"]),
        Index(value = ["woreda"]),
        Index(value = ["kebele"])
    ]
)
/**
 * orderId is the primary key, so two orders with the same id cannot both be stored. Fields with
 * defaults can be left out when building an object. Nullable fields without a default, such as
 * trackingNumber, must still be passed, even as null.
 */
data class OrderEntity(
    @PrimaryKey @ColumnInfo(name = "orderId") val id: String,
    @ColumnInfo(name = "buyerId") val userId: String,
    val productId: String,
    val status: String,
    val quantity: Int,
    val unit: String,
    val price: Double,
    val currency: String,
    val createdAt: Long,
    val updatedAt: Long,
    val deliveryAddress: String?,
    val region: String? = null,
    val zone: String? = null,
    val woreda: String? = null,
    val kebele: String? = null,
    val paymentMethod: String,
    @ColumnInfo(name = "total") val totalAmount: Double,
    val orderNumber: String,
    val sellerId: String,
    val deliveryStatus: String?,
    val trackingNumber: String?,
    val estimatedDelivery: Long?,
    val actualDelivery: Long?,
    @ColumnInfo(name = "refundReason") val cancellationReason: String?,
    val refundStatus: String?,
    val productName: String,
    val sellerName: String,
    val delivererId: String? = null,
    val deliveryAgreementId: String? = null,
    val logisticsPaymentStatus: String? = null,
    val isProductRated: Boolean = false,
    val isDeliveryRated: Boolean = false,
    val agreementId: String? = null,
    val notificationPurchaseId: String? = null,
    @ColumnInfo(name = "proofOfDeliveryUrl") val proofOfDeliveryImageUrl: String? = null,
    @ColumnInfo(name = "signature") val customerSignatureStub: String? = null,
    val priceIncludesDelivery: Boolean = false
)
