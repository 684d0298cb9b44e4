package com.renvavex.feature.product_posting.ui.viewmodels

/**
 * Estado de la pantalla de detalle de producto.
 *
 * Contiene toda la información visual necesaria para renderizar
 * la información de un producto dentro de la interfaz.
 *
 * Esta clase funciona como un **UI State inmutable** dentro de
 * arquitectura MVI.
 *
 * ---------------------------------------------------------------------------
 * Propiedades
 * ---------------------------------------------------------------------------
 *
 * productName
 * ------------
 * Nombre del producto mostrado en la pantalla.
 *
 *
 * productDescription
 * -------------------
 * Descripción del producto.
 *
 *
 * productPrice
 * -------------
 * Precio actual del producto.
 *
 *
 * isLoading
 * ----------
 * Indica si se está cargando la información del producto.
 *
 *
 * error
 * ------
 * Mensaje descriptivo cuando ocurre un error
 * al cargar la información del producto.
 *
 * Si es null indica que no hay errores.
 */
data class ProductDetailState(

    /**
     * Nombre del producto en la interfaz.
     */
    val productName: String = "",

    /**
     * Descripción del producto.
     */
    val productDescription: String = "",

    /**
     * Precio actual del producto.
     */
    val productPrice: Double = 0.0,

    /**
     * Indica si la pantalla se encuentra cargando información.
     */
    val isLoading: Boolean = false,

    /**
     * Mensaje de error opcional.
     */
    val error: String? = null
)
