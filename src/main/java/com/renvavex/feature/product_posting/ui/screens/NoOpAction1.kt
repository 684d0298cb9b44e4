/*
 * Zero-argument callback that does nothing, for slots that need a handler.
 */
package com.renvavex.feature.product_posting.ui.screens

private object NoOpAction1 : () -> Unit {
    override fun invoke() = Unit
}
