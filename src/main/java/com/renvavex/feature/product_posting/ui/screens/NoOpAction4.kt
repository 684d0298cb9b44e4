/*
 * Zero-argument callback that ignores each call and changes no state.
 */
package com.renvavex.feature.product_posting.ui.screens

private object NoOpAction4 : () -> Unit {
    override fun invoke() = Unit
}
