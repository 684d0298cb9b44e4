package com.renvavex.feature.promotion.ui.viewmodels

import com.renvavex.core.domain.models.Promotion
import java.util.UUID

suspend fun CreatePromotionViewModel.runPromotionCreation(state: CreatePromotionState, userId: String) {
    try {
        val isBoost = state.promotionCategory == "BOOST"
        val finalCode = if (isBoost) "BOOST-${UUID.randomUUID().toString().take(8).uppercase()}" else state.code
        val finalValue = if (isBoost) 0.0 else state.discountValue.toDouble()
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
        if (activeSub != null && activeSub.remainingNotifications >= 1 && (isBoost || state.promotionCategory == "NOTICE")) {
            subscriptionRepository.decrementNotificationCount(activeSub.id, 1)
            priceToPay = 0.0
        }
        
        val promotion = Promotion(
            id = UUID.randomUUID().toString(),
            code = finalCode,
            description = if (isBoost) "Product Boost for ${state.selectedProduct?.name}" else state.description,
            productId = state.selectedProduct?.id,
            productName = state.selectedProduct?.name,
            promotionType = state.promotionCategory,
            discountValue = finalValue,
            minOrderAmount = state.minOrderAmount.toDoubleOrNull() ?: 0.0,
            maxDiscount = null,
            startDate = java.util.Date(),
            endDate = java.util.Date(System.currentTimeMillis() + (state.durationDays.toLongOrNull() ?: 30L) * 24 * 60 * 60 * 1000),
            isActive = (!isBoost && state.promotionCategory != "NOTICE") || priceToPay == 0.0, // Auto-activate if not boost/notice or if nothing is left to pay
            usageLimit = state.usageLimit.toIntOrNull(),
            usageCount = 0,
            createdAt = java.util.Date(),
            targetingType = state.promotionType,
            viewLimit = if (state.promotionType == "PER_VIEW") state.viewLimit.toIntOrNull() else null,
            durationLimitDays = if (state.promotionType == "PER_DAY") state.durationDays.toIntOrNull() else null,
            targetRegionId = state.selectedKebele?.id ?: state.selectedWoreda?.id ?: state.selectedZone?.id ?: state.selectedRegion?.id,
            targetRegionName = state.selectedKebele?.name ?: state.selectedWoreda?.name ?: state.selectedZone?.name ?: state.selectedRegion?.name,
            targetSectorId = state.selectedTargetSector?.id,
            targetSectorName = state.selectedTargetSector?.names?.get("en") ?: state.selectedTargetSector?.name,
        )

        promotionRepository.createPromotion(promotion)

        // Notice matching logic
        if (state.promotionCategory == "NOTICE") {
            matchNoticeWithResidentsUseCase(promotion)
        } else if (isBoost && priceToPay == 0.0) {
            promotionRepository.broadcastBoost(promotion)
        }

        val user = userRepository.getCurrentUser()
        val effectiveUserId = user?.id ?: userId
        
        // Boost, coupon and notice results carry the price and user id along with the promotion id
        val resultPid = if (isBoost || state.promotionCategory == "COUPON" || state.promotionCategory == "NOTICE") {
            "${promotion.id}|$priceToPay|$effectiveUserId"
        } else {
            promotion.id
        }
        updateState { copy(isLoading = false, successPid = resultPid) }

    } catch (e: Exception) {
        updateState { copy(isLoading = false, error = e.localizedMessage ?: "Failed to create campaign") }
    }
}
