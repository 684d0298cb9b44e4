/*
 * Stores wishlists as user-to-product id rows through the wishlist DAO and rebuilds full Product
 * objects by looking each id up in ProductRepository. Writes and membership checks go straight to
 * the DAO; only the list read combines the two sources.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.dao.WishlistDao
import com.renvavex.core.database.entities.WishlistEntity
import com.renvavex.core.domain.models.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WishlistRepositoryImpl @Inject constructor(
    private val wishlistDao: WishlistDao,
    private val productRepository: ProductRepository
) : WishlistRepository {

    override fun getWishlist(userId: String): Flow<List<Product>> {
        return wishlistDao.getWishlistByUser(userId).map { wishlistEntities ->
            wishlistEntities.mapNotNull { entity ->
                productRepository.getProductById(entity.productId)
            }
        }
    }

    override suspend fun addToWishlist(userId: String, product: Product) {
        val wishlistEntity = WishlistEntity(
            userId = userId,
            productId = product.id
        )
        wishlistDao.insertWishlistItem(wishlistEntity)
    }

    override suspend fun removeFromWishlist(userId: String, productId: String) {
        wishlistDao.deleteWishlistItem(userId, productId)
    }

    override suspend fun clearWishlist(userId: String) {
        wishlistDao.clearWishlist(userId)
    }

    override fun isInWishlist(userId: String, productId: String): Flow<Boolean> {
        return wishlistDao.isInWishlist(userId, productId)
    }
}
