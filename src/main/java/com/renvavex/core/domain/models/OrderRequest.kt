/*
 * Holds what a caller supplies to place an order and turns it into an Order once an order number
 * exists. Unit defaults to "Unit", currency to "ETB" and priceIncludesDelivery to false, while
 * address parts, linked ids and display names may stay null. toOrder copies each field across and
 * adds the derived total.
 */
package com.renvavex.core.domain.models

/** Input for placing an order. */
data class OrderRequest(
    val userId: String,
    val productId: String,
    val quantity: Int,
    val unit: String = "Unit",
    val price: Double,
    val currency: String = "ETB",
    val deliveryAddress: String? = null,
    val region: String? = null,
    val zone: String? = null,
    val woreda: String? = null,
    val kebele: String? = null,
    val paymentMethod: String,
    val sellerId: String,
    val notificationPurchaseId: String? = null,
    val agreementId: String? = null,
    val delivererId: String? = null,
    val deliveryAgreementId: String? = null,
    val priceIncludesDelivery: Boolean = false,
    val productName: String? = null,
    val sellerName: String? = null
) {
    /**
     * totalAmount is price times quantity: price 25.0 with quantity 4 gives 100.0, and quantity 0
     * gives 0.0. priceIncludesDelivery is copied but never changes the sum.
     */
    fun toOrder(orderNumber: String): Order = Order(
        userId = userId,
        productId = productId,
        quantity = quantity,
        unit = unit,
        price = price,
        totalAmount = price * quantity,
        currency = currency,
        deliveryAddress = deliveryAddress,
        region = region,
        zone = zone,
        woreda = woreda,
        kebele = kebele,
        paymentMethod = paymentMethod,
        orderNumber = orderNumber,
        sellerId = sellerId,
        notificationPurchaseId = notificationPurchaseId,
        agreementId = agreementId,
        delivererId = delivererId,
        deliveryAgreementId = deliveryAgreementId,
        priceIncludesDelivery = priceIncludesDelivery,
        productName = productName,
        sellerName = sellerName
    )
}
