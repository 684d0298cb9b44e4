/*
 * A shared zero-argument callback that does nothing when invoked.
 */
package com.renvavex.feature_orders.ui.screens

private object EmptyOrdersStateAction : Function0<Unit> {
    override fun invoke() {
    }
}
