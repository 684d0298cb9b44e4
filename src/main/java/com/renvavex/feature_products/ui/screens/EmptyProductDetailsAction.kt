/*
 * Singleton no-op callable; invoking it does nothing and returns Unit.
 */
package com.renvavex.feature_products.ui.screens

object EmptyProductDetailsAction : () -> Unit {
    override fun invoke() = Unit
}
