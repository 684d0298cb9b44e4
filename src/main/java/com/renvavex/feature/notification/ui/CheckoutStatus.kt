/*
 * A closed set of checkout stages, each a singleton object, so a when over CheckoutStatus can be
 * exhaustive without an else branch.
 */
package com.renvavex.feature.notification.ui

// =============================================================================
// 1. ESTADOS DE CHECKOUT (UI STATE MACHINE)
// =============================================================================

sealed class CheckoutStatus {
    object IDLE : CheckoutStatus()
    object DRAFTING_AGREEMENT : CheckoutStatus()
    object PENDING_PAYMENT : CheckoutStatus()
    object SIGNING : CheckoutStatus()
    object CONTACTING_BANK : CheckoutStatus()
}
