package com.renvavex.feature.product_posting.domain.usecases

import com.renvavex.core.domain.models.Product
import com.renvavex.core.repository.ProductRepository
import javax.inject.Inject

/**
 * Use case for creating a new product in the marketplace.
 */
class CreateProductUseCase @Inject constructor(
    private val productRepository: ProductRepository
) {
    
    /**
     * An exception thrown while building or storing the product is caught and returned as
     * Result.failure instead of propagating.
     */
    suspend operator fun invoke(product: Product): Result<Product> {
        return try {
            // Copy the listed fields with a fresh creation time; all other fields take their defaults.
            val updatedProduct = Product(
                id = product.id,
                name = product.name,
                description = product.description,
                price = product.price,
                quantity = product.quantity,
                currency = product.currency,
                imageUrl = product.imageUrl,
                videoUrl = product.videoUrl,
                region = product.region,
                zone = product.zone,
                woreda = product.woreda,
                kebele = product.kebele,
                category = product.category,
                sellerId = product.sellerId,
                sellerName = product.sellerName,
                createdAt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis(),
                isActive = product.isActive,
                rating = product.rating,
                reviewCount = product.reviewCount,
                notificationLimit = product.notificationLimit,
                notificationCount = 0
            )
            
            // The stored copy always gets the current time as createdAt and zero for
            // notificationCount, whatever the input held.
            productRepository.createProduct(updatedProduct)
            Result.success(updatedProduct)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
