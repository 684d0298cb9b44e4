package com.renvavex.core.mapping

import com.renvavex.core.OrderResponse
import com.renvavex.core.database.entities.OrderEntity
import com.renvavex.core.domain.models.Order

// Entity to Domain
fun OrderEntity.toDomain(): Order {
        // Field-for-field copy. Nullable productName and sellerName pass through unchanged here.
        return Order(
                id = id,
                userId = userId,
                productId = productId,
                status = status,
                quantity = quantity,
                unit = unit,
                price = price,
                currency = currency,
                createdAt = createdAt,
                updatedAt = updatedAt,
                deliveryAddress = deliveryAddress,
                region = region,
                zone = zone,
                woreda = woreda,
                kebele = kebele,
                paymentMethod = paymentMethod,
                totalAmount = totalAmount,
                orderNumber = orderNumber,
                sellerId = sellerId,
                deliveryStatus = deliveryStatus,
                trackingNumber = trackingNumber,
                estimatedDelivery = estimatedDelivery,
                actualDelivery = actualDelivery,
                cancellationReason = cancellationReason,
                refundStatus = refundStatus,
                notificationPurchaseId = notificationPurchaseId,
                // Agreement linkage fields
                agreementId = agreementId,
                delivererId = delivererId,
                deliveryAgreementId = deliveryAgreementId,
                logisticsPaymentStatus = logisticsPaymentStatus,
                isProductRated = isProductRated,
                isDeliveryRated = isDeliveryRated,
                priceIncludesDelivery = priceIncludesDelivery,
                // Intermediary order denormalized
                productName = productName,
                sellerName = sellerName,
                // PoD
                proofOfDeliveryImageUrl = proofOfDeliveryImageUrl,
                customerSignatureStub = customerSignatureStub
        )
}

// Domain to Entity
fun Order.toEntity(): OrderEntity {
        // A null productName or sellerName is written as "", so after a reload it comes back as ""
        // rather than null.
        return OrderEntity(
                id = id,
                userId = userId,
                productId = productId,
                status = status,
                quantity = quantity,
                unit = unit,
                price = price,
                currency = currency,
                createdAt = createdAt,
                updatedAt = updatedAt,
                deliveryAddress = deliveryAddress,
                region = region,
                zone = zone,
                woreda = woreda,
                kebele = kebele,
                paymentMethod = paymentMethod,
                totalAmount = totalAmount,
                orderNumber = orderNumber,
                sellerId = sellerId,
                deliveryStatus = deliveryStatus,
                trackingNumber = trackingNumber,
                estimatedDelivery = estimatedDelivery,
                actualDelivery = actualDelivery,
                cancellationReason = cancellationReason,
                refundStatus = refundStatus,
                notificationPurchaseId = notificationPurchaseId,
                // Agreement linkage fields
                agreementId = agreementId,
                delivererId = delivererId,
                deliveryAgreementId = deliveryAgreementId,
                logisticsPaymentStatus = logisticsPaymentStatus,
                isProductRated = isProductRated,
                isDeliveryRated = isDeliveryRated,
                priceIncludesDelivery = priceIncludesDelivery,
                // Intermediary order denormalized
                productName = productName ?: "",
                sellerName = sellerName ?: "",
                // PoD
                proofOfDeliveryImageUrl = proofOfDeliveryImageUrl,
                customerSignatureStub = customerSignatureStub
        )
}

 // Extension to map OrderResponse (Network) to Entity
fun OrderResponse.toEntity(): OrderEntity {
        // Builds a row from the server response. createdAt and updatedAt are set to the current
        // time on every call, so mapping the same order twice gives different timestamps. unit,
        // currency, the payment method, the rating flags and the tracking, refund and deliverer
        // fields get fixed values, and orderNumber repeats id. Writing this row over an existing
        // one replaces any values kept locally for those fields. actualDelivery is null when
        // deliveredAt is absent or is not a whole number.
        return OrderEntity(
                id = id,
                userId = buyerId,
                productId = productId,
                status = status,
                quantity = quantity,
                unit = "Unit",
                price = unitPrice,
                currency = "ETB",
                createdAt = System.currentTimeMillis(), // Approx if timestamp is string
                updatedAt = System.currentTimeMillis(),
                deliveryAddress = deliveryDetails,
                paymentMethod = "",
                totalAmount = totalPrice,
                orderNumber = id,
                sellerId = supplierId,
                deliveryStatus = status,
                trackingNumber = null,
                estimatedDelivery = null,
                actualDelivery = deliveredAt?.toLongOrNull(), // Approx
                cancellationReason = null,
                refundStatus = null,
                productName = productName,
                sellerName = supplierName,
                delivererId = null,
                deliveryAgreementId = null,
                logisticsPaymentStatus = null,
                isProductRated = false,
                isDeliveryRated = false,
                agreementId = agreementId,
                notificationPurchaseId = null,
                proofOfDeliveryImageUrl = null,
                customerSignatureStub = null,
        )
}
