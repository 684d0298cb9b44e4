package com.renvavex.core.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Entidad de Wishlist/Favoritos
 */
@Entity(
    tableName = "wishlist",
    indices = [
        Index(value = ["userId"]),
        Index(value = ["productId"]),
        Index(value = ["userId", "productId"], unique = true)
    ]
)
/**
 * The unique userId plus productId index rejects a second row for the same user and product pair.
 */
data class WishlistEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val userId: String,
    val productId: String,
    val addedAt: Date = Date()
)
