package com.renvavex.feature.product_posting.ui.viewmodels

/**
 * PostingStep
 * ------------
 * Representa los diferentes pasos del flujo
 * de publicación de un producto.
 *
 * ---------------------------------------------------------------------------
 * DETAILS
 * ---------------------------------------------------------------------------
 * Información básica del producto.
 *
 * ---------------------------------------------------------------------------
 * LOGISTICS
 * ---------------------------------------------------------------------------
 * Configuración de logística del producto.
 *
 * ---------------------------------------------------------------------------
 * MEDIA
 * ---------------------------------------------------------------------------
 * Contenido multimedia asociado al producto.
 *
 * ---------------------------------------------------------------------------
 * MARKETING
 * ---------------------------------------------------------------------------
 * Configuración de promoción.
 *
 * ---------------------------------------------------------------------------
 * REVIEW
 * ---------------------------------------------------------------------------
 * Revisión final del producto antes
 * de realizar la publicación.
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
enum class PostingStep {
    /**
     * Declaration order sets ordinals 0 (DETAILS) through 4 (REVIEW), and compareTo follows them.
     * Inserting or moving a step shifts every later ordinal, changing results for code that steps
     * forward by ordinal or stores it.
     */
    DETAILS,
    LOGISTICS,
    MEDIA,
    MARKETING,
    REVIEW
}
