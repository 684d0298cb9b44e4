/*
 * Empty zero-argument action; calling it has no effect.
 */
package com.renvavex.feature_orders.ui.screens

private object OrdersScreenNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
