/*
 * Defines the Room row for a product or service listing in the "products" table, including
 * location, seller, engagement counters, moderation state, service details and search sort keys.
 * Several properties are stored under column names that differ from their Kotlin names, for
 * example id as productId, name as productType, sellerId as userId and rating as averageRating.
 * Queries and migrations must use those column names, not the property names. Lists such as price
 * history, portfolio URLs and available areas are kept as JSON text in single string columns.
 */
package com.renvavex.core.database.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Room index values name columns, so "userId" indexes the sellerId property. Each single-column
 * index speeds filtering or sorting on that column, such as the region hierarchy from region down
 * to kebele or newest-first by createdAt, but adds a little cost to every insert and update.
 */
@Entity(
    tableName = "products",
    indices = [
        androidx.room.Index(value = ["userId"]),
        androidx.room.Index(value = ["category"]),
        androidx.room.Index(value = ["isActive"]),
        androidx.room.Index(value = ["price"]),
        androidx.room.Index(value = ["region"]),
        androidx.room.Index(value = ["zone"]),
        androidx.room.Index(value = ["woreda"]),
        androidx.room.Index(value = ["kebele"]),
        androidx.room.Index(value = ["createdAt"]),
    ]
)
/**
 * Defaults are evaluated on each construction. A row built without an id gets a fresh random UUID.
 * createdAt and updatedAt each read the clock separately, so they can differ by a millisecond.
 */
@Keep
data class ProductEntity(
    @PrimaryKey @ColumnInfo(name = "productId") val id: String = UUID.randomUUID().toString(),
    @ColumnInfo(name = "productType") val name: String,
    val description: String,
    val price: Double,
    val quantity: Int,
    val unit: String = "Unit",
    val classification: String = "",
    val location: String = "",
    val region: String,
    val zone: String? = null,
    val woreda: String? = null,
    val kebele: String? = null,
    val locationDescription: String? = null,
    val deliveryOptions: String = "",
    val currency: String = "ETB",
    val category: String,
    val imageUrl: String? = null,
    @ColumnInfo(name = "videoUris") val videoUrl: String? = null,
    @ColumnInfo(name = "userId") val sellerId: String,
    val sellerName: String?,
    val latitude: Double? = null,
    val longitude: Double? = null,

    val priceHistoryJson: String? = null,
    val qrData: String? = null,

    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),

    // Status & Engagement
    val isActive: Boolean = true,
    @ColumnInfo(name = "averageRating") val rating: Double = 0.0,
    val reviewCount: Int = 0,
    val viewCount: Int = 0,
    val orderCount: Int = 0,
    val agreementCount: Int = 0,

    val isSynced: Boolean = false,

    // --- Notifications --------------------------------------------------
    val notificationLimit: Int? = null,
    @ColumnInfo(name = "notifiedCount") val notificationCount: Int = 0,

    // --- Live stream + delivery flags -----------------------------------
    val isLive: Boolean = false,
    val streamUrl: String? = null,
    val requiresFinancing: Boolean = false,
    val requiresService: Boolean = false,
    val requiresDelivery: Boolean = false,

    // Defaults to the listed quantity
    val initialQuantity: Int = quantity,
    val soldOutAt: Long? = null,

    // Moderation
    val isFlagged: Boolean = false,
    val moderationStatus: String = "APPROVED",

    // Service listings ----------------------------------------------------
    val isService: Boolean = false,
    val availability: String? = null,
    val portfolioUrlsJson: String? = null,
    @ColumnInfo(name = "serviceCategory") val serviceType: String? = null,
    val showProfileDetails: Boolean = false,
    val availableAreasJson: String? = null,

    // Pricing flags -------------------------------------------------------
    val isNegotiable: Boolean = false,
    @ColumnInfo(name = "hasDelivery") val priceIncludesDelivery: Boolean = false,

    // Sort keys of the advanced search ----------------------------------
    val availabilityDate: Long? = null,
    val minimumTermUnit: String? = null,
    val minimumTermDuration: Int? = null,
)
