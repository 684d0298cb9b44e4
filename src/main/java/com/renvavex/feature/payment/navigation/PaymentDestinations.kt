/*
 * Builds navigation route strings for four payment screens by appending slash-separated arguments
 * to a fixed base name, which is also kept as a constant.
 */
package com.renvavex.feature.payment.navigation

object PaymentDestinations {
    const val ESCROW_PAYMENT = "escrow_payment"

    /**
     * The amount is written with Double's string form, so agreement A1 with 1500.0 gives
     * escrow_payment/A1/1500.0.
     */
    fun getEscrowPaymentRoute(agreementId: String, totalAmount: Double): String {
        return "$ESCROW_PAYMENT/$agreementId/$totalAmount"
    }
    
    const val NOTIFICATION_FEE_PAYMENT = "notification_fee_payment"

    fun getNotificationFeePaymentRoute(quantity: Int): String {
        return "$NOTIFICATION_FEE_PAYMENT/$quantity"
    }

    const val PROMOTION_FEE_PAYMENT = "promotion_fee_payment"

    /**
     * Arguments keep this order, so 3 product types for 2 weeks gives promotion_fee_payment/3/2.
     */
    fun getPromotionFeePaymentRoute(productTypes: Int, weeks: Int): String {
        return "$PROMOTION_FEE_PAYMENT/$productTypes/$weeks"
    }

    const val PRICE_INFO_PAYMENT = "price_info_payment"

    fun getPriceInfoPaymentRoute(pageCount: Int): String {
        return "$PRICE_INFO_PAYMENT/$pageCount"
    }
}
