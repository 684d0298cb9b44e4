/*
 * Defines the Room table search_filters, where each row holds one stored set of search criteria
 * for a user and is keyed by a string id.
 */
package com.renvavex.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room stores the id property in a column named filterId, so queries must use that name; both
 * Boolean flags default to false, while isSaved and createdAt must always be supplied.
 */
@Entity(tableName = "search_filters")
data class SearchFilterEntity(
    @PrimaryKey @ColumnInfo(name = "filterId") val id: String,
    val userId: String,
    val query: String?,
    val category: String?,
    val region: String?,
    val zone: String?,
    val woreda: String?,
    val kebele: String?,
    val minPrice: Double?,
    val maxPrice: Double?,
    val purpose: String?,
    val onlyNegotiable: Boolean = false,
    val onlyWithDelivery: Boolean = false,
    val isSaved: Boolean,
    val createdAt: Long
)
