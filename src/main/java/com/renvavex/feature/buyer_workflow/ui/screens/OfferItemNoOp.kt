package com.renvavex.feature.buyer_workflow.ui.screens

// Default no-op action for OfferItem.
internal object OfferItemNoOp : () -> Unit {

    /**
     * Does nothing; as an object, every use shares one instance.
     */
    override fun invoke() {
    }

}
