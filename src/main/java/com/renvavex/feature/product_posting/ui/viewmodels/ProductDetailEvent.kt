package com.renvavex.feature.product_posting.ui.viewmodels

/**
 * Eventos disponibles en la pantalla de detalle de producto.
 *
 * Este sealed class representa todas las acciones posibles
 * que el usuario puede ejecutar mientras interactúa con
 * la pantalla `ProductDetail`.
 *
 * Relación en el flujo:
 *
 * UI → ViewModel → State → UI
 *
 * ---------------------------------------------------------------------------
 * LoadProduct
 * ---------------------------------------------------------------------------
 * Evento que solicita la carga de la información de un producto específico.
 *
 * Propiedades:
 * - id: Identificador único del producto.
 */
sealed class ProductDetailEvent {

    /**
     * Solicita la carga de los datos del producto.
     *
     * @param id ID del producto
     */
    data class LoadProduct(
        val id: String
    ) : ProductDetailEvent()
}
