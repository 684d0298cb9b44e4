/*
 * Singleton String callback that drops every input and returns Unit.
 */
package com.renvavex.feature_products.ui.screens

object IgnoreStringInput : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
