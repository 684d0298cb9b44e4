/*
 * Second singleton no-op; calling it performs nothing and yields Unit.
 */
package com.renvavex.feature_products.ui.screens

object EmptyProductDetailsActionSecond : () -> Unit {
    override fun invoke() = Unit
}
