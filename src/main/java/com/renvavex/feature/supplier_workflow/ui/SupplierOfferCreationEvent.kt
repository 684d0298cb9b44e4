/*
 * Lists the actions the offer creation screen can send; only Refresh exists.
 */
package com.renvavex.feature.supplier_workflow.ui

sealed interface SupplierOfferCreationEvent {
    object Refresh : SupplierOfferCreationEvent
}
