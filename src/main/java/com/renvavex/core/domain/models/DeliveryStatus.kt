package com.renvavex.core.domain.models

/**
 * Declaration order groups the states as initial, transit and closing, and reordering them changes
 * each ordinal.
 */
enum class DeliveryStatus {
    // Estados Iniciales
    PENDING,      // Pendiente
    PROCESSING,   // En procesamiento
    PACKAGING,    // Empaquetando

    // Estados de Tránsito
    SHIPPED,      // Despachado
    OUT_FOR_DELIVERY, // En reparto (Último tramo)

    // Estados de Cierre
    CANCELLED,      // Cancelado
    DELIVERED,    // Entregado
    FAILED_ATTEMPT, // Intento fallido
    RETURNED        // Devuelto al origen
}
