/*
 * Models fulfillment stages as singleton objects, so a when expression over them can be
 * exhaustive.
 */
package com.renvavex.feature.supplier_workflow.ui.viewmodels

sealed class FulfillmentStatus {
    object IDLE : FulfillmentStatus()
    object SIGNING_AGREEMENT : FulfillmentStatus()
    object ESCROWING_FEE : FulfillmentStatus()
    object DISPATCHING_LOGISTICS : FulfillmentStatus()
    object SUCCESS : FulfillmentStatus()
}
