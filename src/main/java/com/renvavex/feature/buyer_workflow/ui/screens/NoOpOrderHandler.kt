/*
 * Order callback whose invoke does nothing with the order it receives.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.core.domain.models.Order

private object NoOpOrderHandler : (Order) -> Unit {
    override fun invoke(it: Order) { /* no-op */ }
}
