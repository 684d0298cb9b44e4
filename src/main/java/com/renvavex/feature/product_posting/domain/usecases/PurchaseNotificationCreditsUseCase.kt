/*
 * Charges a user for extra notifications and, after a Success payment response, raises a product's
 * notification limit by that amount. The product is read and updated only after payment, so a
 * failed payment leaves the limit unchanged. Every outcome, thrown exceptions included, comes back
 * as a Result.
 */
package com.renvavex.feature.product_posting.domain.usecases

import com.renvavex.core.datasource.RemoteDataSource
import com.renvavex.core.network.ApiResponse
import com.renvavex.core.repository.ProductRepository
import javax.inject.Inject

class PurchaseNotificationCreditsUseCase @Inject constructor(
    private val remoteDataSource: RemoteDataSource,
    private val productRepository: ProductRepository
) {

    suspend operator fun invoke(userId: String, productId: String, additionalNotifications: Int): Result<Unit> {
        return try {
            val response = remoteDataSource.payNotificationFee(userId, additionalNotifications)
            if (response is ApiResponse.Success) {
                val product = productRepository.getProductById(productId)
                if (product != null) {
                    // A null limit counts as zero: null plus 5 gives 5, while 10 plus 5 gives 15.
                    val newLimit = (product.notificationLimit ?: 0) + additionalNotifications
                    productRepository.updateNotificationLimit(productId, newLimit)
                    Result.success(Unit)
                } else {
                    Result.failure(Exception("Product not found"))
                }
            } else {
                Result.failure(Exception((response as? ApiResponse.Error)?.message ?: "Payment failed"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
