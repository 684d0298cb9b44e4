/*
 * Checks a promotion code against an order total and returns either the computed discount or the
 * first failing reason. The checks run in order: unknown code, the promotion reporting itself
 * invalid, then an order below the minimum.
 */
package com.renvavex.feature.promotion.domain.usecases

import com.renvavex.core.repository.PromotionRepository
import com.renvavex.feature.promotion.domain.models.PromotionValidationResult
import javax.inject.Inject

class ValidatePromotionUseCase @Inject constructor(
    private val promotionRepository: PromotionRepository
) {
    suspend operator fun invoke(code: String, orderAmount: Double): PromotionValidationResult {
        val promotion = promotionRepository.getPromotionByCode(code)
        
        if (promotion == null) {
            return PromotionValidationResult(
                isValid = false,
                errorMessage = "Promotion code not found"
            )
        }
        
        // Validity rules live on Promotion itself; here a false result only maps to a generic
        // message.
        if (!promotion.isValid()) {
            return PromotionValidationResult(
                isValid = false,
                errorMessage = "Promotion code is no longer valid"
            )
        }
        
        // A null minimum means no threshold. With a minimum of 50.0, an order of 49.99 fails and
        // 50.0 passes, since only strictly lower amounts are rejected.
        if (promotion.minOrderAmount != null && orderAmount < promotion.minOrderAmount!!) {
            // The first $ is literal, so a minimum of 50.0 renders as "$50.0".
            return PromotionValidationResult(
                isValid = false,
                errorMessage = "Minimum order amount of $${promotion.minOrderAmount} required"
            )
        }
        
        // The discount comes from Promotion, which is given the full order amount.
        val discountAmount = promotion.calculateDiscount(orderAmount)
        return PromotionValidationResult(
            isValid = true,
            discountAmount = discountAmount
        )
    }
}
