package com.renvavex.core.database.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Room builds an index for each listed column. Lookups on it get faster, and every insert and
 * update does extra work. Changing this list or any column changes the schema and needs a database
 * migration.
 */
@Entity(
    tableName = "products",
    indices = [
        androidx.room.Index(value = ["category"]),
        androidx.room.Index(value = ["region"]),
        androidx.room.Index(value = ["createdAt"]),
    ]
)
/**
 * Each new instance gets a fresh random id unless one is passed. copy() keeps id, createdAt,
 * updatedAt and initialQuantity, so copy(quantity = 3) leaves initialQuantity at its first value.
 * Pass updatedAt yourself when editing.
 */
@Keep
data class ProductEntity(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val name: String,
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
    val videoUrl: String? = null,
    val sellerId: String,
    val sellerName: String?,
    val latitude: Double? = null,
    val longitude: Double? = null,

    val priceHistoryJson: String? = null,
    val qrData: String? = null,

    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),

    // Status & Engagement
    val isActive: Boolean = true,
    val rating: Double = 0.0,
    val reviewCount: Int = 0,
    val viewCount: Int = 0,
    val orderCount: Int = 0,
    val agreementCount: Int = 0,

    val isSynced: Boolean = false,

    // --- Notifications --------------------------------------------------
    val notificationLimit: Int? = null,
    val notificationCount: Int = 0,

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
    val serviceType: String? = null,
    val showProfileDetails: Boolean = false,
    val availableAreasJson: String? = null,

    // Pricing flags -------------------------------------------------------
    val isNegotiable: Boolean = false,
    val priceIncludesDelivery: Boolean = false,
)
