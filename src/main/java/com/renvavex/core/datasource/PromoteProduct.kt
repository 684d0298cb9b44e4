/*
 * Asks the remote API to promote one product, copying the product id, promotion type and duration
 * into a single request object.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.ProductPromotionRequest

suspend fun promoteProduct(productId: String, promotionType: String, duration: Int) {

        val apiService = RetrofitClient.apiService
        val request = ProductPromotionRequest(
          productId = productId,
          promotionType = promotionType,
          duration = duration
        )
        // The reply is discarded, so callers get nothing back.
        apiService.promoteProduct(request)
      }
