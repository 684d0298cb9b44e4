/*
 * Carries everything needed to propose an agreement between a buyer and a supplier: the parties,
 * the product, quantity and price, the terms, an optional multi-level delivery location and the
 * payment schedule.
 */
package com.renvavex.core.domain.models

/**
 * Callers must supply the two party ids, product details, amount, terms and delivery details.
 * Quantity defaults to 1, there is no initial payment and no deferred days, and every location
 * field may be null.
 */
data class AgreementRequest(
    val buyerId: String,
    val supplierId: String,
    val productDetails: String,
    val quantity: Int = 1,
    val unit: String = "Unit",
    val currency: String = "ETB",
    val amount: Double,
    val terms: String,
    val deliveryPlace: String? = null,
    val region: String? = null,
    val cityAdministration: String? = null,
    val majorUrbans: String? = null,
    val regionCapitalCity: String? = null,
    val city: String? = null,
    val zone: String? = null,
    val zoneTown: String? = null,
    val woreda: String? = null,
    val woredaTown: String? = null,
    val kebele: String? = null,
    val deliveryDetails: String,
    val telebirrHoldAmount: Double? = null,
    val serviceFee: Double? = null,
    val initialPaymentPercent: Double = 0.0,
    val deferredPaymentDays: Int = 0
)
