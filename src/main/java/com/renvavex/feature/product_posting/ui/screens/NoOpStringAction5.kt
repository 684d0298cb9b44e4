/*
 * String callback that ignores the value passed in and has no effect.
 */
package com.renvavex.feature.product_posting.ui.screens

private object NoOpStringAction5 : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
