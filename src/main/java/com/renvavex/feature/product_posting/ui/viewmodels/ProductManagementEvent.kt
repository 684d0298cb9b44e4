package com.renvavex.feature.product_posting.ui.viewmodels

/**
 * ProductManagementEvent
 * ----------------------
 * Eventos relacionados con la gestión de productos
 * dentro del perfil del proveedor.
 *
 * Estos eventos permiten que la interfaz solicite
 * acciones sobre los productos del vendedor.
 *
 * ---------------------------------------------------------------------------
 * LoadProducts
 * ---------------------------------------------------------------------------
 * Carga los productos.
 *
 *
 * ---------------------------------------------------------------------------
 * AddProduct
 * ---------------------------------------------------------------------------
 * Registra un nuevo producto.
 *
 *
 * ---------------------------------------------------------------------------
 * UpdateStock
 * ---------------------------------------------------------------------------
 * Actualiza la cantidad disponible de un producto.
 *
 *
 * ---------------------------------------------------------------------------
 * ToggleProductStatus
 * ---------------------------------------------------------------------------
 * Cambia el estado activo/inactivo del producto.
 *
 *
 * ---------------------------------------------------------------------------
 * PurchaseNotificationCredits
 * ---------------------------------------------------------------------------
 * Compra créditos de notificación adicionales
 * para un producto.
 *
 *
 * ---------------------------------------------------------------------------
 * ConsultAI
 * ---------------------------------------------------------------------------
 * Solicita asesoría del asistente de inteligencia artificial.
 *
 *
 * ---------------------------------------------------------------------------
 * ConsultAIMarketPrice
 * ---------------------------------------------------------------------------
 * Solicita análisis de precios de mercado
 * utilizando IA.
 *
 *
 * ---------------------------------------------------------------------------
 * ResetAIResponse
 * ---------------------------------------------------------------------------
 * Limpia la respuesta de inteligencia artificial.
 *
 *
 * ---------------------------------------------------------------------------
 * MVI Pattern
 * ---------------------------------------------------------------------------
 * UI → Event → ViewModel → State → UI
 */
sealed class ProductManagementEvent {

    /**
     * Carga productos del proveedor.
     */
    object LoadProducts : ProductManagementEvent()

    /**
     * Registra un nuevo producto.
     */
    data class AddProduct(
        val name: String,
        val description: String,
        val price: Double,
        val quantity: Int,
        val category: String,
        val videoUrl: String? = null,
        val notificationLimit: Int? = null
    ) : ProductManagementEvent()

    /**
     * Actualiza el inventario de un producto.
     */
    data class UpdateStock(
        val productId: String,
        val newQuantity: Int
    ) : ProductManagementEvent()

    /**
     * Cambia el estado activo/inactivo
     * de un producto.
     */
    data class ToggleProductStatus(
        val productId: String,
        val isActive: Boolean
    ) : ProductManagementEvent()

    /**
     * Compra créditos de notificación
     * adicionales.
     */
    data class PurchaseNotificationCredits(
        val productId: String,
        val additionalNotifications: Int
    ) : ProductManagementEvent()

    /**
     * Solicita ayuda general
     * al asistente de inteligencia artificial.
     */
    data class ConsultAI(
        val productId: String
    ) : ProductManagementEvent()

    /**
     * Solicita análisis de precios
     * de mercado con IA.
     */
    data class ConsultAIMarketPrice(
        val productId: String
    ) : ProductManagementEvent()

    /**
     * Limpia la respuesta de IA.
     */
    /**
     * Pauses, reactivates or deletes a listing.
     */
    data class StatusChanged(
        val id: String,
        val status: com.renvavex.core.domain.models.ProductStatus
    ) : ProductManagementEvent()
    object ResetAIResponse : ProductManagementEvent()
}
