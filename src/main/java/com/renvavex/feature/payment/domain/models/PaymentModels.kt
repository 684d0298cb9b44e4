/*
 * Maps fee requests onto the core PaymentRequest, always with currency ETB and method
 * MOBILE_BANKING.
 */
package com.renvavex.feature.payment.domain.models

import com.renvavex.core.domain.models.PaymentRequest

/**
 * The order id embeds the type, e.g. type SMS gives NOTIFICATION_FEE_SMS.
 */
fun NotificationFeePaymentRequest.toCorePaymentRequest(): PaymentRequest {
    return PaymentRequest(
        orderId = "NOTIFICATION_FEE_${notificationType}",
        userId = userId,
        amount = amount,
        currency = "ETB",
        numberOfNotifications = quantity,
        paymentMethod = "MOBILE_BANKING"
    )
}

/**
 * Here priceInfoId itself becomes the order id.
 */
fun PriceInfoPaymentRequest.toCorePaymentRequest(): PaymentRequest {
    return PaymentRequest(
        orderId = priceInfoId,
        userId = userId,
        amount = amount,
        currency = "ETB",
        numberOfPages = pages,
        paymentMethod = "MOBILE_BANKING"
    )
}
