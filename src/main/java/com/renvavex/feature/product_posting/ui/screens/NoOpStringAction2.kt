/*
 * String callback that discards its argument and does nothing when invoked.
 */
package com.renvavex.feature.product_posting.ui.screens

private object NoOpStringAction2 : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
