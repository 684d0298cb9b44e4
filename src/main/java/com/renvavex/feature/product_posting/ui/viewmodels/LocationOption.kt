package com.renvavex.feature.product_posting.ui.viewmodels

/**
 * LocationOption
 * ---------------
 * Opciones disponibles para definir la ubicación del producto.
 *
 * ---------------------------------------------------------------------------
 * PROFILE
 * ---------------------------------------------------------------------------
 * - Usa la ubicación configurada en el perfil del proveedor.
 *
 * ---------------------------------------------------------------------------
 * GPS
 * ---------------------------------------------------------------------------
 * - Usa la ubicación actual del dispositivo.
 *
 * ---------------------------------------------------------------------------
 * MANUAL
 * ---------------------------------------------------------------------------
 * - Permite ingresar manualmente la ubicación.
 *
 * ---------------------------------------------------------------------------
 * Arquitectura
 * ---------------------------------------------------------------------------
 * Capa:
 * Presentation Layer
 *
 * Paquete:
 * feature.product_posting.ui.viewmodels
 */
enum class LocationOption {
    /**
     * Declaration order sets each constant's ordinal and the order of entries, so reordering or
     * inserting options changes those values for any code that stores or compares them.
     */
    PROFILE,
    GPS,
    MANUAL
}
