/*
 * User actions on a product detail screen; the data classes carry their input, and the singleton
 * objects carry none.
 */
package com.renvavex.feature_products.ui.viewmodels

import com.renvavex.core.domain.models.Product

/**
 * Because the class is sealed, a when over these events can be exhaustive without an else branch.
 */
sealed class ProductDetailEvent {
    data class LoadProduct(val productId: String) : ProductDetailEvent()
    data class AddToCart(val product: Product) : ProductDetailEvent()
    data class ConsultAI(val query: String) : ProductDetailEvent()
    object StartNegotiation : ProductDetailEvent()
    object ContactSeller : ProductDetailEvent()
    object ToggleAgreementPreview : ProductDetailEvent()
    object SubscribeToCategory : ProductDetailEvent()
    object DismissSubscriptionDialog : ProductDetailEvent()
    /**
     * Description is optional; only the reason is required.
     */
    data class ReportSeller(val reason: String, val description: String?) : ProductDetailEvent()
    data class ReportProduct(val reason: String, val description: String?) : ProductDetailEvent()
    object ResetAIResponse : ProductDetailEvent()
}
