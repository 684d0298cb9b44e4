/*
 * Second String-accepting no-op singleton; its argument is always ignored.
 */
package com.renvavex.feature_products.ui.screens

object IgnoreStringInputSecond : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
