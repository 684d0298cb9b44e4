/*
 * Creates a promotion from the form state, sets its price and reports the outcome through the view
 * model's state. The steps run in a fixed order. First it derives the code, discount value and
 * price. Next it spends one subscription notification credit on a boost or notice when one is
 * available. Then it builds and saves the Promotion and either matches a notice with residents or
 * broadcasts a boost that has nothing left to pay. Any exception ends creation with an error
 * message instead.
 */
package com.renvavex.feature.promotion.ui.viewmodels

import com.renvavex.core.domain.models.Promotion
import java.util.UUID

suspend fun CreatePromotionViewModel.runPromotionCreation(state: CreatePromotionState, userId: String) {
    try {
        val isBoost = state.promotionCategory == "BOOST"
        // A boost code is "BOOST-" plus the first eight characters of a random UUID in upper case;
        // other categories keep the code the user typed.
        val finalCode = if (isBoost) "BOOST-${UUID.randomUUID().toString().take(8).uppercase()}" else state.code
        // Boosts carry no discount, and discount text that cannot be parsed becomes 0.0.
        val finalValue = if (isBoost) 0.0 else state.discountValue.toDoubleOrNull() ?: 0.0
        // A boost costs 20 per day or 2 per view, so 5 days gives 100.0 and 50 views also gives
        // 100.0; a count that cannot be parsed counts as zero. Coupons cost 20, notices cost 10
        // and any other category costs nothing.
        var priceToPay = when {
            isBoost -> {
                if (state.promotionType == "PER_DAY") {
                    20.0 * (state.durationDays.toIntOrNull() ?: 0)
                } else {
                    2.0 * (state.viewLimit.toIntOrNull() ?: 0)
                }
            }
            state.promotionCategory == "COUPON" -> 20.0
            state.promotionCategory == "NOTICE" -> 10.0
            else -> 0.0
        }

        // Apply promotion credits if available
        val activeSub = state.activeSubscription
        // Only boosts and notices can use a credit, and exactly one is spent whatever the boost's
        // length. The price of 0.0 then marks the promotion active and lets a boost be broadcast
        // below.
        if (activeSub != null && activeSub.remainingNotifications >= 1 && (isBoost || state.promotionCategory == "NOTICE")) {
            subscriptionRepository.decrementNotificationCount(activeSub.id, 1)
            priceToPay = 0.0
        }
        
        // The location target is the most specific level selected, from kebele up to region.
        // validTo falls back to 30 days from now when the duration text is not a number.
        val promotion = Promotion(
            id = UUID.randomUUID().toString(),
            code = finalCode,
            description = if (isBoost) "Product Boost for ${state.selectedProduct?.name}" else state.description,
            targetProductId = state.selectedProduct?.id,
            targetProductName = state.selectedProduct?.name,
            // Boosts and notices are told apart by their discount type, as notice matching expects.
            discountType = if (isBoost || state.promotionCategory == "NOTICE") state.promotionCategory else state.discountType,
            discountValue = finalValue,
            minOrderAmount = state.minOrderAmount.toDoubleOrNull() ?: 0.0,
            maxDiscount = null,
            validFrom = java.util.Date(),
            validTo = java.util.Date(System.currentTimeMillis() + (state.durationDays.toLongOrNull() ?: 30L) * 24 * 60 * 60 * 1000),
            isActive = (!isBoost && state.promotionCategory != "NOTICE") || priceToPay == 0.0, // Auto-activate if not boost/notice or if nothing is left to pay
            usageLimit = state.usageLimit.toIntOrNull(),
            usedCount = 0,
            createdAt = java.util.Date(),
            promotionType = state.promotionType,
            viewLimit = if (state.promotionType == "PER_VIEW") state.viewLimit.toIntOrNull() else null,
            durationDays = if (state.promotionType == "PER_DAY") state.durationDays.toIntOrNull() else null,
            targetLocationId = state.selectedKebele?.id ?: state.selectedWoreda?.id ?: state.selectedZone?.id ?: state.selectedRegion?.id,
            targetLocationName = state.selectedKebele?.name ?: state.selectedWoreda?.name ?: state.selectedZone?.name ?: state.selectedRegion?.name,
            targetCategoryId = state.selectedTargetSector?.id,
            targetCategoryName = state.selectedTargetSector?.names?.get("en") ?: state.selectedTargetSector?.name,
        )

        // The promotion is saved before notice matching or broadcast receives it.
        promotionRepository.createPromotion(promotion)

        // Notice matching logic
        if (state.promotionCategory == "NOTICE") {
            matchNoticeWithResidentsUseCase(promotion)
        } else if (isBoost && priceToPay == 0.0) {
            // A boost that still has a price is saved inactive and is not broadcast here.
            promotionRepository.broadcastBoost(promotion)
        }

        val user = userRepository.getCurrentUser()
        // Falls back to the passed-in user id when no current user is returned.
        val effectiveUserId = user?.id ?: userId
        
        // Boost, coupon and notice results carry the price and user id along with the promotion id
        val resultPid = if (isBoost || state.promotionCategory == "COUPON" || state.promotionCategory == "NOTICE") {
            "${promotion.id}|$priceToPay|$effectiveUserId"
        } else {
            promotion.id
        }
        // For a boost priced 100.0 the result reads "id|100.0|userId"; other categories get the
        // bare id.
        updateState { copy(isCreating = false, isSuccess = resultPid) }

    } catch (e: Exception) {
        // A missing exception message is replaced by a fixed fallback text.
        updateState { copy(isCreating = false, error = e.localizedMessage ?: "Failed to create campaign") }
    }
}
