package com.renvavex.feature.payment.domain.models

import com.renvavex.core.domain.models.PaymentRequest

/**
 * paymentId is built from the type alone: type X gives NOTIFICATION_FEE_X. Currency is always ETB.
 */
fun NotificationFeePaymentRequest.toCorePaymentRequest(): PaymentRequest {
    return PaymentRequest(
        paymentId = "NOTIFICATION_FEE_${notificationType}",
        userId = userId,
        amount = amount,
        currency = "ETB",
        quantity = quantity,
        paymentMethod = "MOBILE_BANKING"
    )
}

/**
 * The price info id becomes the paymentId, and pages is sent instead of quantity.
 */
fun PriceInfoPaymentRequest.toCorePaymentRequest(): PaymentRequest {
    return PaymentRequest(
        paymentId = priceInfoId,
        userId = userId,
        amount = amount,
        currency = "ETB",
        pages = pages,
        paymentMethod = "MOBILE_BANKING"
    )
}
