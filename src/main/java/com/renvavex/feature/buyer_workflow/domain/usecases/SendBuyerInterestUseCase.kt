/*
 * Records a buyer's interest in a product by notifying its seller, subject to a per-product
 * notification cap. It re-reads the product by id and fails if the product is gone or its
 * notificationCount has reached a non-null notificationLimit. Otherwise it saves a BUYER_INTEREST
 * notification and only afterwards increments the product's count. Every outcome, including thrown
 * exceptions, comes back as a Result rather than as an exception.
 */
package com.renvavex.feature.buyer_workflow.domain.usecases

import com.renvavex.core.domain.models.Notification
import com.renvavex.core.domain.models.NotificationType
import com.renvavex.core.domain.models.Product
import com.renvavex.core.repository.NotificationRepository
import com.renvavex.core.repository.ProductRepository

import javax.inject.Inject

class SendBuyerInterestUseCase @Inject constructor(
    private val productRepository: ProductRepository,
    private val notificationRepository: NotificationRepository
) {
    suspend operator fun invoke(
        buyerId: String,
        buyerName: String,
        product: Product,
        message: String
    ): Result<Unit> {
        return try {
            // 1. Fetch latest product data
            val currentProduct = productRepository.getProductById(product.id) 
                ?: return Result.failure(Exception("Product not found"))
            
            // 2. Check notification limit
            val limit = currentProduct.notificationLimit
            // A null limit means no cap. With limit 3, a count of 2 passes and a count of 3 fails
            // before anything is written.
            if (limit != null && currentProduct.notificationCount >= limit) {
                return Result.failure(Exception("Supplier has reached the maximum number of notifications for this product."))
            }
            
            // 3. Send Notification
            val notification = Notification(
                id = "interest_${System.currentTimeMillis()}_$buyerId",
                userId = currentProduct.sellerId,
                title = "New Buyer Interest!",
                message = "$buyerName is interested in ${currentProduct.name}: $message",
                isRead = false,
                createdAt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis(),
                type = NotificationType.BUYER_INTEREST,
                relatedId = currentProduct.id,
                relatedType = "product"
            )
            
            // Only product.id is read from the argument; the recipient, product name and relatedId
            // all come from the re-fetched currentProduct.
            notificationRepository.createNotification(notification)
            
            // 4. Increment count
            productRepository.incrementNotificationCount(currentProduct.id)
            
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
