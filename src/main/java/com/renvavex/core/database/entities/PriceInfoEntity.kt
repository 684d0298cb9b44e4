package com.renvavex.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Pricing and product metadata.
 */
@Entity(tableName = "price_info")
data class PriceInfoEntity(
    @PrimaryKey @ColumnInfo(name = "infoId") val id: String,
    @ColumnInfo(name = "productTemplate_id") val productId: String,
    val productName: String,
    @ColumnInfo(name = "minPrice") val basePrice: Double = 0.0,
    val taxAmount: Double = 0.0,
    @ColumnInfo(name = "maxPrice") val price: Double,
    val currency: String,
    @ColumnInfo(name = "publishDate") val validFrom: Long,
    val validTo: Long?,
    @ColumnInfo(name = "regions") val location: String,
    val productType: String,
    @ColumnInfo(name = "notes") val description: String,
    val isPaid: Boolean = false,
    @ColumnInfo(name = "isDownloaded") val downloadCount: Int = 0,
    val isCurrent: Boolean = false,
    val rating: Double? = null,
    val producerName: String? = null,
    val sellerName: String? = null,
    val createdAt: Long,
    @ColumnInfo(name = "updated_at") val updatedAt: Long
)
