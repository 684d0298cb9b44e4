/*
 * Delivery confirmation states, declared as idle, QR check, escrow release, driver payment and
 * success; each is a singleton object.
 */
package com.renvavex.feature.delivery.ui.viewmodels

sealed class DeliveryConfirmationStatus {
    object IDLE : DeliveryConfirmationStatus()
    object VERIFYING_QR : DeliveryConfirmationStatus()
    object RELEASING_ESCROW : DeliveryConfirmationStatus()
    object PAYING_DRIVER : DeliveryConfirmationStatus()
    object SUCCESS : DeliveryConfirmationStatus()
}
