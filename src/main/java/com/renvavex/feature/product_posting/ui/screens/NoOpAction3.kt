/*
 * Zero-argument callback whose invoke returns Unit and has no effect.
 */
package com.renvavex.feature.product_posting.ui.screens

private object NoOpAction3 : () -> Unit {
    override fun invoke() = Unit
}
