/*
 * Implements a zero-argument callback whose invocation has no effect.
 */
package com.renvavex.feature.product_posting.ui.screens

private object ProductInventoryNoOpAction : () -> Unit {
    override fun invoke() {}
}
